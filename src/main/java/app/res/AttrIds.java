/*
 * Holds two kinds of public constants: int arrays of attribute ids, and plain int indices that
 * each name one position inside one of those arrays. An index only means something together with
 * the array its name begins with, since the same id can sit at different positions in different
 * arrays. The index fields are compile-time constants, so code using them gets the number copied
 * in at compile time and must be recompiled if one changes, while the arrays are read through
 * their fields at run time. Nothing in the class computes or checks values; it only stores them.
 */
package app.res;

/**
 * Resource id holder for the styleable attribute arrays and, for some arrays, the index of each
 * attribute within them.
 */
public final class AttrIds {

    // Indices within the attribute arrays. The first part of a name points to its array.
    public static final int ninthAttrsIndexSix = 6;
    /**
     * Index 7 of fiftyFourthAttrs; since that array's first thirteen entries count up by one from
     * 2130969396, this selects 2130969403.
     */
    public static final int fiftyFourthAttrsIndexSeven = 7;
    /**
     * Index 7 of ninthAttrs selects 16843173; constants for the different arrays are interleaved
     * in this block, so find one by its name prefix, not by where it sits.
     */
    public static final int ninthAttrsIndexSeven = 7;
    /**
     * thirtiethAttrs has twenty entries and this block names every position from 0, which selects
     * 2130968653, up to 19, which selects the last entry 2130969681.
     */
    public static final int thirtiethAttrsIndexZero = 0;
    public static final int fiftyFourthAttrsIndexEight = 8;
    public static final int ninthAttrsIndexEight = 8;
    public static final int thirtiethAttrsIndexOne = 1;
    public static final int fiftyFourthAttrsIndexNine = 9;
    public static final int ninthAttrsIndexNine = 9;
    public static final int thirtiethAttrsIndexTwo = 2;
    public static final int fiftyFourthAttrsIndexTen = 10;
    public static final int ninthAttrsIndexTen = 10;
    public static final int thirtiethAttrsIndexThree = 3;
    public static final int fiftyFourthAttrsIndexEleven = 11;
    /**
     * No constant names index 11 of ninthAttrs, so its entry 16843840 has no name here; index 12
     * selects the next entry, 16843848.
     */
    public static final int ninthAttrsIndexTwelve = 12;
    public static final int thirtiethAttrsIndexFour = 4;
    /**
     * The highest fiftyFourthAttrs index named is 12, selecting 2130969408, although the array
     * holds 26 entries; positions 13 to 25 have no constant.
     */
    public static final int fiftyFourthAttrsIndexTwelve = 12;
    public static final int ninthAttrsIndexThirteen = 13;
    public static final int thirtiethAttrsIndexFive = 5;
    public static final int ninthAttrsIndexFourteen = 14;
    public static final int thirtiethAttrsIndexSix = 6;
    public static final int ninthAttrsIndexFifteen = 15;
    public static final int thirtiethAttrsIndexSeven = 7;
    public static final int ninthAttrsIndexSixteen = 16;
    public static final int thirtiethAttrsIndexEight = 8;
    /**
     * 17 is the last valid position of the eighteen-entry ninthAttrs and selects 2130969460; any
     * larger index would throw ArrayIndexOutOfBoundsException.
     */
    public static final int ninthAttrsIndexSeventeen = 17;
    public static final int thirtiethAttrsIndexNine = 9;
    public static final int thirtiethAttrsIndexTen = 10;
    public static final int thirtiethAttrsIndexEleven = 11;
    public static final int thirtiethAttrsIndexTwelve = 12;
    public static final int thirtiethAttrsIndexThirteen = 13;
    public static final int thirtiethAttrsIndexFourteen = 14;
    public static final int thirtiethAttrsIndexFifteen = 15;
    public static final int thirtiethAttrsIndexSixteen = 16;
    public static final int thirtiethAttrsIndexSeventeen = 17;
    public static final int thirtiethAttrsIndexEighteen = 18;
    /**
     * Index 19 is the final slot of thirtiethAttrs, selecting 2130969681.
     */
    public static final int thirtiethAttrsIndexNineteen = 19;
    /**
     * twentySeventhAttrs holds 29 entries, but only positions 0, 10 to 18, 20 to 22, 27 and 28 are
     * named; 0 selects 16843033.
     */
    public static final int twentySeventhAttrsIndexZero = 0;
    /**
     * Index 10 selects 2130968789: position 0 holds 16843033 and positions 1 to 9 hold the nine
     * consecutive values 2130968664 to 2130968672.
     */
    public static final int twentySeventhAttrsIndexTen = 10;
    /**
     * fifthAttrs has eleven entries and every position 0 to 10 is named; 0 selects 16842902, which
     * is also position 0 of ninthAttrs.
     */
    public static final int fifthAttrsIndexZero = 0;
    public static final int twentySeventhAttrsIndexEleven = 11;
    public static final int fifthAttrsIndexOne = 1;
    public static final int twentySeventhAttrsIndexTwelve = 12;
    public static final int fifthAttrsIndexTwo = 2;
    public static final int twentySeventhAttrsIndexThirteen = 13;
    public static final int fifthAttrsIndexThree = 3;
    public static final int twentySeventhAttrsIndexFourteen = 14;
    public static final int fifthAttrsIndexFour = 4;
    public static final int twentySeventhAttrsIndexFifteen = 15;
    public static final int fifthAttrsIndexFive = 5;
    public static final int twentySeventhAttrsIndexSixteen = 16;
    public static final int fifthAttrsIndexSix = 6;
    public static final int twentySeventhAttrsIndexSeventeen = 17;
    public static final int fifthAttrsIndexSeven = 7;
    public static final int twentySeventhAttrsIndexEighteen = 18;
    public static final int fifthAttrsIndexEight = 8;
    /**
     * Index 20 passes over position 19, which holds 2130968804, and selects 2130969131, the first
     * of seven consecutive values ending at 2130969137.
     */
    public static final int twentySeventhAttrsIndexTwenty = 20;
    public static final int fifthAttrsIndexNine = 9;
    public static final int twentySeventhAttrsIndexTwentyOne = 21;
    /**
     * Index 10 is the last slot of fifthAttrs and selects 2130969343.
     */
    public static final int fifthAttrsIndexTen = 10;
    public static final int twentySeventhAttrsIndexTwentyTwo = 22;
    /**
     * Index 27 selects 2130969507; positions 23 to 26, the rest of the consecutive run, have no
     * constant.
     */
    public static final int twentySeventhAttrsIndexTwentySeven = 27;
    /**
     * Index 28 is the last slot of twentySeventhAttrs and selects 2130969543.
     */
    public static final int twentySeventhAttrsIndexTwentyEight = 28;
    /**
     * twentyEighthAttrs has eight entries; the named positions are 0, 1, 2, 5, 6 and 7, so 3 and 4
     * have no constant, and 0 selects 16842981.
     */
    public static final int twentyEighthAttrsIndexZero = 0;
    /**
     * Every fiftyFourthAttrs position from 0 to 12 is named, and because the first thirteen
     * entries are consecutive each selects 2130969396 plus the index, here 2130969396 itself.
     */
    public static final int fiftyFourthAttrsIndexZero = 0;
    /**
     * ninthAttrs and fifthAttrs start with the same four ids, so indices 0 to 3 select the same
     * values in both arrays.
     */
    public static final int ninthAttrsIndexZero = 0;
    public static final int twentyEighthAttrsIndexOne = 1;
    public static final int fiftyFourthAttrsIndexOne = 1;
    public static final int ninthAttrsIndexOne = 1;
    public static final int twentyEighthAttrsIndexTwo = 2;
    public static final int fiftyFourthAttrsIndexTwo = 2;
    public static final int ninthAttrsIndexTwo = 2;
    /**
     * Index 5 selects 2130968726, the id that ninthAttrsIndexThirteen reaches in ninthAttrs; the
     * same id sits at different positions in different arrays, so pairing an index with the wrong
     * array reads another attribute.
     */
    public static final int twentyEighthAttrsIndexFive = 5;
    public static final int fiftyFourthAttrsIndexThree = 3;
    public static final int ninthAttrsIndexThree = 3;
    public static final int twentyEighthAttrsIndexSix = 6;
    public static final int fiftyFourthAttrsIndexFour = 4;
    public static final int ninthAttrsIndexFour = 4;
    public static final int twentyEighthAttrsIndexSeven = 7;
    public static final int fiftyFourthAttrsIndexFive = 5;
    public static final int ninthAttrsIndexFive = 5;
    /**
     * Index 6 of fiftyFourthAttrs selects 2130969402, closing the index constants of this class.
     */
    public static final int fiftyFourthAttrsIndexSix = 6;

    // Styleable attribute arrays.
    public static final int[] firstAttrs = {2130968913, 2130968915, 2130968919, 2130969520, 2130969523};
    /**
     * secondAttrs repeats the five ids of firstAttrs and adds 2130969516 and 2130969517 in
     * ascending order, which moves 2130969520 and 2130969523 from positions 3 and 4 in firstAttrs
     * to 5 and 6 here.
     */
    public static final int[] secondAttrs = {2130968913, 2130968915, 2130968919, 2130969516, 2130969517, 2130969520,
        2130969523};
    /**
     * No index constant in this class names a position in thirdAttrs; its 29 entries run from
     * index 0 to 28.
     */
    public static final int[] thirdAttrs = {2130968652, 2130968660, 2130968661, 2130968851, 2130968852, 2130968853,
        2130968854, 2130968855, 2130968856, 2130968893, 2130968921, 2130968922, 2130968970, 2130969099, 2130969105,
        2130969112, 2130969113, 2130969116, 2130969139, 2130969159, 2130969289, 2130969365, 2130969443, 2130969462,
        2130969463, 2130969566, 2130969569, 2130969668, 2130969680};
    /**
     * fourthAttrs has one entry, so 0 is its only valid index; its id 16842931 is also position 0
     * of thirtyThirdAttrs and fortySeventhAttrs.
     */
    public static final int[] fourthAttrs = {16842931};
    public static final int[] fifthAttrs = {16842902, 16842903, 16842904, 16842927, 16843087, 16843091, 16843287,
        16843288, 16843692, 2130969335, 2130969343};
    public static final int[] sixthAttrs = {16843071};
    /**
     * seventhAttrs has length 0, so any index into it throws ArrayIndexOutOfBoundsException;
     * fifteenthAttrs below is empty in the same way.
     */
    public static final int[] seventhAttrs = {};
    public static final int[] eighthAttrs = {2130968652, 2130968660, 2130968812, 2130969099, 2130969569, 2130969680};
    /**
     * ninthAttrs has eighteen entries, indices 0 to 17, and its index constants cover every
     * position except 11.
     */
    public static final int[] ninthAttrs = {16842902, 16842903, 16842904, 16842927, 16843033, 16843087, 16843091,
        16843173, 16843287, 16843288, 16843692, 16843840, 16843848, 2130968726, 2130969130, 2130969335, 2130969343,
        2130969460};
    public static final int[] tenthAttrs = {2130968997, 2130969144};
    public static final int[] eleventhAttrs = {16842994, 2130968724, 2130968725, 2130969278, 2130969279, 2130969361,
        2130969526, 2130969529};
    /**
     * twelfthAttrs lists the same six ids in the same order as seventiethAttrs; they are separate
     * array objects, and final fixes only each reference, so writing an element of one leaves the
     * other unchanged.
     */
    public static final int[] twelfthAttrs = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] thirteenthAttrs = {16842960, 16843161};
    public static final int[] fourteenthAttrs = {16843161, 16843849, 16843850, 16843851};
    public static final int[] fifteenthAttrs = {};
    public static final int[] sixteenthAttrs = {16843033, 2130969544, 2130969666, 2130969667};
    public static final int[] seventeenthAttrs = {16843074, 2130969663, 2130969664, 2130969665};
    public static final int[] eighteenthAttrs = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666,
        16843667};
    public static final int[] nineteenthAttrs = {16842804, 2130968644, 2130968645, 2130968646, 2130968647, 2130968648,
        2130968947, 2130968948, 2130968949, 2130968950, 2130968952, 2130968953, 2130968954, 2130968955, 2130968973,
        2130969021, 2130969043, 2130969052, 2130969182, 2130969271, 2130969618, 2130969647};
    /**
     * twentiethAttrs has 127 entries, the most of any array here, so valid indices run from 0 to
     * 126.
     */
    public static final int[] twentiethAttrs = {
        16842839, 16842926, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582,
        2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968592,
        2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600,
        2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608,
        2130968609, 2130968610, 2130968615, 2130968621, 2130968622, 2130968623, 2130968624, 2130968643,
        2130968699, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968728, 2130968729,
        2130968759, 2130968766, 2130968818, 2130968819, 2130968820, 2130968821, 2130968822, 2130968823,
        2130968824, 2130968831, 2130968832, 2130968840, 2130968864, 2130968912, 2130968917, 2130968918,
        2130968923, 2130968925, 2130968962, 2130968963, 2130968966, 2130968967, 2130968969, 2130969112,
        2130969129, 2130969274, 2130969275, 2130969276, 2130969277, 2130969280, 2130969281, 2130969282,
        2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969409, 2130969410,
        2130969411, 2130969440, 2130969444, 2130969468, 2130969475, 2130969476, 2130969477, 2130969498,
        2130969502, 2130969504, 2130969505, 2130969540, 2130969541, 2130969583, 2130969629, 2130969631,
        2130969632, 2130969633, 2130969635, 2130969636, 2130969637, 2130969638, 2130969642, 2130969643,
        2130969683, 2130969684, 2130969685, 2130969686, 2130969717, 2130969727, 2130969728, 2130969729,
        2130969730, 2130969731, 2130969732, 2130969733, 2130969734, 2130969735, 2130969736};
    public static final int[] twentyFirstAttrs = {16843534, 2130969504};
    public static final int[] twentySecondAttrs = {2130968715, 2130969192};
    public static final int[] twentyThirdAttrs = {2130968628};
    public static final int[] twentyFourthAttrs = {2130969467, 2130969513};
    public static final int[] twentyFifthAttrs = {16843247, 16843248, 16843249, 2130968920, 2130969575, 2130969576};
    public static final int[] twentySixthAttrs = {16843016, 2130968756, 2130968757, 2130968758};
    /**
     * twentySeventhAttrs has 29 entries, so its named indices stay within 0 to 28.
     */
    public static final int[] twentySeventhAttrs = {16843033, 2130968664, 2130968665, 2130968666, 2130968667,
        2130968668, 2130968669, 2130968670, 2130968671, 2130968672, 2130968789, 2130968790, 2130968791, 2130968792,
        2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968804, 2130969131, 2130969132, 2130969133,
        2130969134, 2130969135, 2130969136, 2130969137, 2130969507, 2130969543};
    /**
     * Positions 2 to 7 of twentyEighthAttrs hold the same ids as positions 7, 11, 12, 13, 14 and
     * 17 of ninthAttrs.
     */
    public static final int[] twentyEighthAttrs = {16842981, 16843033, 16843173, 16843840, 16843848, 2130968726,
        2130969130, 2130969460};
    public static final int[] twentyNinthAttrs = {16843173, 16843551, 16844359, 2130968629, 2130969178};
    /**
     * thirtiethAttrs has twenty entries, matching the twenty index constants named for it above.
     */
    public static final int[] thirtiethAttrs = {2130968653, 2130968654, 2130968693, 2130968694, 2130968695,
        2130968696, 2130968697, 2130968698, 2130969107, 2130969117, 2130969471, 2130969472, 2130969473, 2130969474,
        2130969641, 2130969648, 2130969650, 2130969669, 2130969677, 2130969681};
    public static final int[] thirtyFirstAttrs = {16843015, 2130968722, 2130968730, 2130968731};
    public static final int[] thirtySecondAttrs = {2130969177, 2130969559};
    public static final int[] thirtyThirdAttrs = {16842931, 2130969188, 2130969189, 2130969191, 2130969237,
        2130969249, 2130969250};
    public static final int[] thirtyFourthAttrs = {2130969709};
    public static final int[] thirtyFifthAttrs = {16843250, 16843251, 16843252, 16843253, 16843254, 16843255,
        2130968913, 2130968914, 2130968915, 2130968919, 2130969370, 2130969446};
    public static final int[] thirtySixthAttrs = {2130968927, 2130968928, 2130968930, 2130968931, 2130968932,
        2130968933, 2130968935, 2130968936, 2130968938, 2130968939, 2130968940, 2130968941, 2130968942};
    public static final int[] thirtySeventhAttrs = {2130968638, 2130968639, 2130968676, 2130968817, 2130968951,
        2130969057, 2130969539, 2130969653};
    public static final int[] thirtyEighthAttrs = {2130968970};
    public static final int[] thirtyNinthAttrs = {2130969714};
    public static final int[] fortiethAttrs = {2130969044, 2130969045, 2130969046, 2130969047, 2130969048,
        2130969049, 2130969050};
    public static final int[] fortyFirstAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969042,
        2130969051, 2130969052, 2130969053, 2130969708};
    public static final int[] fortySecondAttrs = {16842755, 16842960, 16842961};
    /**
     * fortyThirdAttrs is fortySecondAttrs without its middle entry 16842960, so 16842961 sits at
     * index 1 here but at index 2 there.
     */
    public static final int[] fortyThirdAttrs = {16842755, 16842961};
    public static final int[] fortyFourthAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
        16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] fortyFifthAttrs = {16843173, 16844052};
    public static final int[] fortySixthAttrs = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968922,
        2130968924, 2130969338, 2130969518};
    public static final int[] fortySeventhAttrs = {16842931, 16842996, 16842997, 16843137};
    public static final int[] fortyEighthAttrs = {16843436, 16843437};
    /**
     * fortyNinthAttrs is fiftyThirdAttrs with 2130969714 appended at index 4, the same id that is
     * the single entry of thirtyNinthAttrs.
     */
    public static final int[] fortyNinthAttrs = {16842930, 16843256, 2130968987, 2130968988, 2130969714};
    public static final int[] fiftiethAttrs = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] fiftyFirstAttrs = {
        16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
        16843235, 16843236, 16843237, 16843375, 2130968590, 2130968611, 2130968613, 2130968630, 2130968850,
        2130969124, 2130969125, 2130969378, 2130969515, 2130969688};
    public static final int[] fiftySecondAttrs = {
        16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969459, 2130969564};
    public static final int[] fiftyThirdAttrs = {16842930, 16843256, 2130968987, 2130968988};
    /**
     * fiftyFourthAttrs has 26 entries in two runs of thirteen consecutive values, 2130969396 to
     * 2130969408 and 2130969738 to 2130969750; only the first run has named indices.
     */
    public static final int[] fiftyFourthAttrs = {
        2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403,
        2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969738, 2130969739, 2130969740,
        2130969741, 2130969742, 2130969743, 2130969744, 2130969745, 2130969746, 2130969747, 2130969748,
        2130969749, 2130969750};
    public static final int[] fiftyFifthAttrs = {2130969190, 2130969247, 2130969251, 2130969253, 2130969254,
        2130969256, 2130969257, 2130969260, 2130969261, 2130969266};
    public static final int[] fiftySixthAttrs = {16843126, 16843465, 2130969387};
    public static final int[] fiftySeventhAttrs = {2130969553};
    public static final int[] fiftyEighthAttrs = {
        16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241, 16843242,
        16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130968625, 2130968627,
        2130968906, 2130968909, 2130968975, 2130968976, 2130969055, 2130969116, 2130969122, 2130969150,
        2130969175, 2130969184, 2130969385, 2130969428, 2130969503, 2130969514, 2130969531, 2130969574,
        2130969668, 2130969726};
    /**
     * fiftyNinthAttrs and sixtiethAttrs hold the same four ids in the same order, yet are distinct
     * arrays, so a change to one does not show in the other.
     */
    public static final int[] fiftyNinthAttrs = {16842994, 16843049, 16843050, 2130968626};
    public static final int[] sixtiethAttrs = {16842994, 16843049, 16843050, 2130968626};
    public static final int[] sixtyFirstAttrs = {16843239, 2130969145, 2130969386};
    public static final int[] sixtySecondAttrs = {16843039, 16843040, 2130969332, 2130969337};
    public static final int[] sixtyThirdAttrs = {
        2130968755, 2130968916, 2130968964, 2130968968, 2130969447, 2130969448, 2130969449, 2130969450,
        2130969451, 2130969452, 2130969453, 2130969454, 2130969455, 2130969500, 2130969581, 2130969582};
    public static final int[] sixtyFourthAttrs = {2130968841};
    public static final int[] sixtyFifthAttrs = {2130969389, 2130969395};
    public static final int[] sixtySixthAttrs = {
        16842948, 16842987, 16842993, 2130969016, 2130969017, 2130969018, 2130969019, 2130969020,
        2130969187, 2130969484, 2130969538, 2130969545};
    public static final int[] sixtySeventhAttrs = {
        16842970, 16843039, 16843296, 16843364, 2130968805, 2130968842, 2130968904, 2130969089,
        2130969126, 2130969184, 2130969465, 2130969466, 2130969496, 2130969497, 2130969565, 2130969573,
        2130969719};
    public static final int[] sixtyEighthAttrs = {16842994, 16843062, 2130968620, 2130969341, 2130969499, 2130969524,
        2130969710};
    public static final int[] sixtyNinthAttrs = {16842930, 16843126, 16843131, 16843362, 2130969443};
    public static final int[] seventiethAttrs = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * seventyFirstAttrs holds only 16843161, which is also the last entry of thirteenthAttrs and
     * the first of fourteenthAttrs.
     */
    public static final int[] seventyFirstAttrs = {16843161};
    public static final int[] seventySecondAttrs = {2130969578};
    public static final int[] seventyThirdAttrs = {
        16843044, 16843045, 16843074, 2130969525, 2130969542, 2130969579, 2130969580, 2130969584,
        2130969657, 2130969658, 2130969659, 2130969692, 2130969698, 2130969699};
    /**
     * seventyFourthAttrs equals seventyFifthAttrs entry for entry, and it contains all six ids of
     * twentyFifthAttrs, at positions 0, 1, 2, 5, 6 and 7 instead of 0 to 5.
     */
    public static final int[] seventyFourthAttrs = {
        16843247, 16843248, 16843249, 16843627, 16843628, 2130968920, 2130969575, 2130969576, 2130969585,
        2130969586};
    public static final int[] seventyFifthAttrs = {
        16843247, 16843248, 16843249, 16843627, 16843628, 2130968920, 2130969575, 2130969576, 2130969585,
        2130969586};
    public static final int[] seventySixthAttrs = {
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
        16843108, 16843692, 16844165, 2130969043, 2130969052, 2130969618, 2130969647};
    public static final int[] seventySeventhAttrs = {
        16842927, 16843072, 2130968723, 2130968813, 2130968814, 2130968851, 2130968852, 2130968853,
        2130968854, 2130968855, 2130968856, 2130969289, 2130969290, 2130969330, 2130969339, 2130969363,
        2130969364, 2130969443, 2130969566, 2130969567, 2130969568, 2130969668, 2130969671, 2130969672,
        2130969673, 2130969674, 2130969675, 2130969676, 2130969678, 2130969679};
    public static final int[] seventyEighthAttrs = {16842752, 16842970, 2130969391, 2130969394, 2130969651};
    public static final int[] seventyNinthAttrs = {16842964, 2130968662, 2130968663};
    public static final int[] eightiethAttrs = {16842960, 16842994, 16842995};
    public static final int[] eightyFirstAttrs = {2130969478, 2130969487};
    public static final int[] eightySecondAttrs = {2130968614, 2130968961, 2130969527};
    public static final int[] eightyThirdAttrs = {2130969369, 2130969373, 2130969374, 2130969445};
    public static final int[] eightyFourthAttrs = {
        16842964, 16843840, 2130968957, 2130968960, 2130968974, 2130969421, 2130969422};
    public static final int[] eightyFifthAttrs = {
        16843017, 16843018, 16843264, 16843885, 2130969246, 2130969248, 2130969252, 2130969255,
        2130969258, 2130969259, 2130969262, 2130969267};
    public static final int[] eightySixthAttrs = {2130969368};
    /**
     * eightySeventhAttrs, the last array, has six entries, indices 0 to 5.
     */
    public static final int[] eightySeventhAttrs = {
        2130968691, 2130968692, 2130968800, 2130968801, 2130969494, 2130969495};
}
