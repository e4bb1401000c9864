/*
 * Holds a fixed table of named integers and integer arrays that other code reads directly; apart
 * from building the arrays when the class initializes, nothing here runs or changes state. The
 * scalar constants fall into groups by the trailing digit or bare letter of their names. Inside a
 * group, values often climb by one in name order, then restart at 0 or skip a number, so many
 * names share a value. The arrays hold larger hexadecimal values; every non-empty array is
 * strictly ascending with no repeats inside it, while the same value often recurs across arrays.
 * Every member is static, so readers need no setup and no call order.
 */
package app.res2;

/**
 * Final and holding only static members, so it cannot be subclassed and callers reach everything
 * through the class name; no instance carries any state.
 */
public final class ResourceIds {
    /**
     * Each int here is a constant variable in the Java sense, so it can serve as a switch case
     * label or annotation element. Code that reads one fixes the value when that code is compiled,
     * so a changed value reaches other classes only after they are recompiled too.
     */
    public static final int ID_A0 = 12;
    public static final int ID_A1 = 15;
    /**
     * ID_A2 and ID_A3 are both 0, so at run time nothing can tell which name produced a value. Two
     * names with equal values also cannot both appear as case labels in one switch, since Java
     * rejects duplicate labels.
     */
    public static final int ID_A2 = 0;
    public static final int ID_A3 = 0;
    /**
     * ID_A5 starts an unbroken run through ID_Z5 in which each capital letter adds one: A5 is 3,
     * M5 is 15 and Z5 is 28, so 26 names cover 3 through 28.
     */
    public static final int ID_A5 = 3;
    /**
     * The capital-letter 6 names continue a run begun by the lowercase 6 names: ID_a6 is 29 up to
     * ID_w6 at 51, ID_x6 jumps to 54, leaving 52 and 53 unnamed, then ID_z6 is 56 and ID_A6
     * through ID_E6 carry on from 57 to 61.
     */
    public static final int ID_A6 = 57;
    public static final int ID_B0 = 13;
    public static final int ID_B1 = 16;
    public static final int ID_B2 = 1;
    public static final int ID_B3 = 1;
    public static final int ID_B5 = 4;
    public static final int ID_B6 = 58;
    public static final int ID_C0 = 14;
    public static final int ID_C2 = 2;
    public static final int ID_C5 = 5;
    public static final int ID_C6 = 59;
    /**
     * Bare-letter names restart their count several times: D through J give 0 through 6, M through
     * X give 0 through 11, Z is 0 again, l through s give 0 through 7, and v and w give 0 and 1.
     * So ID_D, ID_M, ID_Z, ID_l and ID_v all equal 0.
     */
    public static final int ID_D = 0;
    /**
     * Capital-letter 0 names run from ID_A0 at 12 to ID_Y0 at 36 by ones, just above ID_a0 through
     * ID_k0 at 1 through 11. ID_Z0 is 38, so 37 has no name in this group.
     */
    public static final int ID_D0 = 15;
    /**
     * The 1 names restart repeatedly: D1 and E1 are 0 and 1, M1 and N1 are 0 and 1, P1 through Z1
     * run 0 to 10, and d1 through j1 run 0 to 6. ID_A1 and ID_B1 at 15 and 16 and ID_a1 and ID_b1
     * at 39 and 40 stand apart from these short runs.
     */
    public static final int ID_D1 = 0;
    public static final int ID_D2 = 3;
    public static final int ID_D3 = 0;
    /**
     * ID_D4, ID_E4 and ID_F4 give 0 to 2. A second run starts at ID_H4 with 0 and climbs one per
     * letter to ID_Z4 at 18; for example, ID_P4 is 8.
     */
    public static final int ID_D4 = 0;
    public static final int ID_D5 = 6;
    public static final int ID_D6 = 60;
    public static final int ID_E = 1;
    public static final int ID_E0 = 16;
    public static final int ID_E1 = 1;
    public static final int ID_E2 = 4;
    public static final int ID_E3 = 1;
    public static final int ID_E4 = 1;
    public static final int ID_E5 = 7;
    public static final int ID_E6 = 61;
    public static final int ID_F = 2;
    public static final int ID_F0 = 17;
    public static final int ID_F2 = 5;
    public static final int ID_F4 = 2;
    public static final int ID_F5 = 8;
    public static final int ID_G = 3;
    public static final int ID_G0 = 18;
    public static final int ID_G2 = 6;
    /**
     * The 3 names restart from 0 several times: G3 and H3 are 0 and 1, J3 through L3 are 0 to 2,
     * and Y3 is 0. So ID_A3, ID_D3, ID_G3, ID_J3 and ID_Y3 all equal 0.
     */
    public static final int ID_G3 = 0;
    public static final int ID_G5 = 9;
    /**
     * ID_G6, ID_H6 and ID_I6 form a low run of 0, 1 and 2 inside the 6 group, well below the
     * 29-to-61 run that the other 6 names share.
     */
    public static final int ID_G6 = 0;
    public static final int ID_H = 4;
    public static final int ID_H0 = 19;
    public static final int ID_H2 = 7;
    public static final int ID_H3 = 1;
    public static final int ID_H4 = 0;
    public static final int ID_H5 = 10;
    public static final int ID_H6 = 1;
    public static final int ID_I = 5;
    public static final int ID_I0 = 20;
    public static final int ID_I2 = 8;
    public static final int ID_I4 = 1;
    public static final int ID_I5 = 11;
    public static final int ID_I6 = 2;
    public static final int ID_J = 6;
    public static final int ID_J0 = 21;
    public static final int ID_J2 = 9;
    public static final int ID_J3 = 0;
    public static final int ID_J4 = 2;
    public static final int ID_J5 = 12;
    public static final int ID_K0 = 22;
    public static final int ID_K2 = 10;
    public static final int ID_K3 = 1;
    public static final int ID_K4 = 3;
    public static final int ID_K5 = 13;
    public static final int ID_L0 = 23;
    public static final int ID_L2 = 11;
    public static final int ID_L3 = 2;
    public static final int ID_L4 = 4;
    public static final int ID_L5 = 14;
    public static final int ID_M = 0;
    public static final int ID_M0 = 24;
    public static final int ID_M1 = 0;
    public static final int ID_M2 = 12;
    public static final int ID_M4 = 5;
    public static final int ID_M5 = 15;
    public static final int ID_N = 1;
    public static final int ID_N0 = 25;
    public static final int ID_N1 = 1;
    public static final int ID_N2 = 13;
    public static final int ID_N4 = 6;
    public static final int ID_N5 = 16;
    public static final int ID_O = 2;
    public static final int ID_O0 = 26;
    public static final int ID_O2 = 14;
    public static final int ID_O4 = 7;
    public static final int ID_O5 = 17;
    public static final int ID_P = 3;
    public static final int ID_P0 = 27;
    public static final int ID_P1 = 0;
    /**
     * ID_Q2 is 16 and ID_R2 is 19, so the 2 run that climbs from ID_A2 at 0 skips 17 and 18 before
     * ID_S2 at 20.
     */
    public static final int ID_P2 = 15;
    public static final int ID_P4 = 8;
    public static final int ID_P5 = 18;
    public static final int ID_Q = 4;
    public static final int ID_Q0 = 28;
    public static final int ID_Q1 = 1;
    public static final int ID_Q2 = 16;
    public static final int ID_Q4 = 9;
    public static final int ID_Q5 = 19;
    public static final int ID_R = 5;
    public static final int ID_R0 = 29;
    public static final int ID_R1 = 2;
    public static final int ID_R2 = 19;
    public static final int ID_R4 = 10;
    public static final int ID_R5 = 20;
    public static final int ID_S = 6;
    public static final int ID_S0 = 30;
    public static final int ID_S1 = 3;
    public static final int ID_S2 = 20;
    public static final int ID_S4 = 11;
    public static final int ID_S5 = 21;
    public static final int ID_T = 7;
    public static final int ID_T0 = 31;
    public static final int ID_T1 = 4;
    public static final int ID_T4 = 12;
    public static final int ID_T5 = 22;
    public static final int ID_U = 8;
    public static final int ID_U0 = 32;
    public static final int ID_U1 = 5;
    public static final int ID_U4 = 13;
    public static final int ID_U5 = 23;
    public static final int ID_V = 9;
    public static final int ID_V0 = 33;
    public static final int ID_V1 = 6;
    /**
     * ID_V2 restarts the 2 group at 1 right after ID_S2 at 20, so ID_V2 equals ID_B2, and ID_W2
     * equals ID_C2, both 2.
     */
    public static final int ID_V2 = 1;
    public static final int ID_V4 = 14;
    public static final int ID_V5 = 24;
    public static final int ID_W = 10;
    public static final int ID_W0 = 34;
    public static final int ID_W1 = 7;
    public static final int ID_W2 = 2;
    public static final int ID_W4 = 15;
    public static final int ID_W5 = 25;
    public static final int ID_X = 11;
    public static final int ID_X0 = 35;
    public static final int ID_X1 = 8;
    public static final int ID_X2 = 3;
    public static final int ID_X4 = 16;
    public static final int ID_X5 = 26;
    public static final int ID_Y0 = 36;
    public static final int ID_Y1 = 9;
    public static final int ID_Y2 = 4;
    public static final int ID_Y3 = 0;
    public static final int ID_Y4 = 17;
    public static final int ID_Y5 = 27;
    public static final int ID_Z = 0;
    public static final int ID_Z0 = 38;
    public static final int ID_Z1 = 10;
    public static final int ID_Z2 = 5;
    public static final int ID_Z4 = 18;
    public static final int ID_Z5 = 28;
    /**
     * Lowercase 0 names give a0 through k0 as 1 through 11, then restart with p0 at 0, q0 at 2 and
     * r0 through z0 at 3 through 11. So ID_a0 and ID_z0 differ while ID_k0 and ID_z0 both hold 11.
     */
    public static final int ID_a0 = 1;
    public static final int ID_a1 = 39;
    /**
     * ID_a2 and ID_b2 are 11 and 12, but ID_c2 jumps to 15, so 13 and 14 are unnamed between them;
     * ID_d2 follows at 16, the same value as ID_Q2.
     */
    public static final int ID_a2 = 11;
    public static final int ID_a3 = 6;
    /**
     * ID_a5 through ID_f5 hold 19 through 24, the same values as ID_Q5 through ID_V5, so ID_a5 and
     * ID_Q5 are equal and cannot both be case labels in one switch.
     */
    public static final int ID_a5 = 19;
    public static final int ID_a6 = 29;
    public static final int ID_b0 = 2;
    public static final int ID_b1 = 40;
    public static final int ID_b2 = 12;
    public static final int ID_b3 = 7;
    /**
     * Lowercase 4 names count from ID_b4 at 0 to ID_k4 at 9, then restart with ID_p4 at 0 up to
     * ID_w4 at 7, so ID_b4 and ID_p4 share 0.
     */
    public static final int ID_b4 = 0;
    public static final int ID_b5 = 20;
    public static final int ID_b6 = 30;
    public static final int ID_c0 = 3;
    public static final int ID_c2 = 15;
    public static final int ID_c3 = 8;
    public static final int ID_c4 = 1;
    public static final int ID_c5 = 21;
    public static final int ID_c6 = 31;
    public static final int ID_d0 = 4;
    public static final int ID_d1 = 0;
    public static final int ID_d2 = 16;
    public static final int ID_d4 = 2;
    public static final int ID_d5 = 22;
    public static final int ID_d6 = 32;
    public static final int ID_e0 = 5;
    public static final int ID_e1 = 1;
    public static final int ID_e3 = 0;
    public static final int ID_e4 = 3;
    public static final int ID_e5 = 23;
    public static final int ID_e6 = 33;
    public static final int ID_f0 = 6;
    public static final int ID_f1 = 2;
    public static final int ID_f2 = 0;
    public static final int ID_f3 = 1;
    public static final int ID_f4 = 4;
    public static final int ID_f5 = 24;
    public static final int ID_f6 = 34;
    public static final int ID_g0 = 7;
    public static final int ID_g1 = 3;
    /**
     * The lowercase 3 names reach 3 twice: a3 through c3 hold 6 to 8, e3 through n3 hold 0 to 9,
     * and p3 through t3 hold 0 to 4. The last run then jumps to u3 at 8 and v3 at 9, skipping 5
     * through 7.
     */
    public static final int ID_g3 = 2;
    public static final int ID_g4 = 5;
    public static final int ID_g6 = 35;
    public static final int ID_h0 = 8;
    public static final int ID_h1 = 4;
    public static final int ID_h2 = 0;
    public static final int ID_h3 = 3;
    public static final int ID_h4 = 6;
    /**
     * ID_h5 restarts the lowercase 5 names at 0 and counts up to ID_r5 at 10. Then ID_s5 is 12 and
     * ID_t5 is 14, skipping 11 and 13, and ID_v5, ID_x5, ID_y5 and ID_z5 restart again at 0, 0, 1
     * and 2.
     */
    public static final int ID_h5 = 0;
    public static final int ID_h6 = 36;
    public static final int ID_i0 = 9;
    public static final int ID_i1 = 5;
    public static final int ID_i2 = 1;
    public static final int ID_i3 = 4;
    public static final int ID_i4 = 7;
    public static final int ID_i5 = 1;
    public static final int ID_i6 = 37;
    public static final int ID_j0 = 10;
    public static final int ID_j1 = 6;
    public static final int ID_j3 = 5;
    public static final int ID_j4 = 8;
    public static final int ID_j5 = 2;
    public static final int ID_j6 = 38;
    public static final int ID_k0 = 11;
    public static final int ID_k3 = 6;
    public static final int ID_k4 = 9;
    public static final int ID_k5 = 3;
    public static final int ID_k6 = 39;
    public static final int ID_l = 0;
    /**
     * ID_l1 starts a run through ID_z1, each letter adding one, so ID_l1 is 0, ID_t1 is 8 and
     * ID_z1 is 14.
     */
    public static final int ID_l1 = 0;
    public static final int ID_l3 = 7;
    public static final int ID_l5 = 4;
    public static final int ID_l6 = 40;
    public static final int ID_m = 1;
    public static final int ID_m1 = 1;
    public static final int ID_m2 = 0;
    public static final int ID_m3 = 8;
    public static final int ID_m5 = 5;
    public static final int ID_m6 = 41;
    public static final int ID_n = 2;
    public static final int ID_n0 = 3;
    public static final int ID_n1 = 2;
    public static final int ID_n2 = 1;
    public static final int ID_n3 = 9;
    public static final int ID_n5 = 6;
    public static final int ID_n6 = 42;
    public static final int ID_o = 3;
    public static final int ID_o1 = 3;
    public static final int ID_o2 = 2;
    public static final int ID_o5 = 7;
    public static final int ID_o6 = 43;
    public static final int ID_p = 4;
    public static final int ID_p0 = 0;
    public static final int ID_p1 = 4;
    public static final int ID_p3 = 0;
    public static final int ID_p4 = 0;
    public static final int ID_p5 = 8;
    public static final int ID_p6 = 44;
    public static final int ID_q = 5;
    public static final int ID_q0 = 2;
    public static final int ID_q1 = 5;
    public static final int ID_q3 = 1;
    public static final int ID_q4 = 1;
    public static final int ID_q5 = 9;
    public static final int ID_q6 = 45;
    public static final int ID_r = 6;
    public static final int ID_r0 = 3;
    public static final int ID_r1 = 6;
    public static final int ID_r3 = 2;
    public static final int ID_r4 = 2;
    public static final int ID_r5 = 10;
    public static final int ID_r6 = 46;
    public static final int ID_s = 7;
    public static final int ID_s0 = 4;
    public static final int ID_s1 = 7;
    public static final int ID_s3 = 3;
    public static final int ID_s4 = 3;
    public static final int ID_s5 = 12;
    public static final int ID_s6 = 47;
    public static final int ID_t0 = 5;
    public static final int ID_t1 = 8;
    public static final int ID_t3 = 4;
    public static final int ID_t4 = 4;
    public static final int ID_t5 = 14;
    public static final int ID_t6 = 48;
    public static final int ID_u0 = 6;
    public static final int ID_u1 = 9;
    public static final int ID_u3 = 8;
    public static final int ID_u4 = 5;
    public static final int ID_u6 = 49;
    public static final int ID_v = 0;
    public static final int ID_v0 = 7;
    public static final int ID_v1 = 10;
    public static final int ID_v3 = 9;
    public static final int ID_v4 = 6;
    public static final int ID_v5 = 0;
    public static final int ID_v6 = 50;
    public static final int ID_w = 1;
    public static final int ID_w0 = 8;
    public static final int ID_w1 = 11;
    public static final int ID_w4 = 7;
    public static final int ID_w6 = 51;
    public static final int ID_x0 = 9;
    public static final int ID_x1 = 12;
    public static final int ID_x3 = 0;
    public static final int ID_x5 = 0;
    public static final int ID_x6 = 54;
    public static final int ID_y0 = 10;
    public static final int ID_y1 = 13;
    public static final int ID_y2 = 0;
    public static final int ID_y3 = 1;
    public static final int ID_y5 = 1;
    public static final int ID_y6 = 55;
    public static final int ID_z0 = 11;
    public static final int ID_z1 = 14;
    public static final int ID_z5 = 2;
    public static final int ID_z6 = 56;
    /**
     * The final keyword fixes only the array reference. The elements of every array here can still
     * be written by any code that reaches the field, and every reader shares that one array
     * object. Entries are read by position, so ATTRS_a[0] is 0x7f04004c and ATTRS_a[28] is
     * 0x7f040450, its last of 29; inserting or reordering entries shifts the index of every later
     * value.
     */
    public static final int[] ATTRS_a = {
        0x7f04004c, 0x7f040054, 0x7f040055, 0x7f040113,
        0x7f040114, 0x7f040115, 0x7f040116, 0x7f040117,
        0x7f040118, 0x7f04013d, 0x7f040159, 0x7f04015a,
        0x7f04018a, 0x7f04020b, 0x7f040211, 0x7f040218,
        0x7f040219, 0x7f04021c, 0x7f040233, 0x7f040247,
        0x7f0402c9, 0x7f040315, 0x7f040363, 0x7f040376,
        0x7f040377, 0x7f0403de, 0x7f0403e1, 0x7f040444,
        0x7f040450
    };
    /**
     * Holds one value, which is also the first entry of ATTRS_I1 and of ATTRS_t2, so it sits at
     * index 0 in all three arrays.
     */
    public static final int[] ATTRS_b = {
        0x010100b3
    };
    /**
     * Holds one value, which is also ATTRS_m0[0] and ATTRS_K6[3], so the same number sits at
     * different indexes in different arrays.
     */
    public static final int[] ATTRS_c = {
        0x0101013f
    };
    /**
     * Has length 0, so a loop over it runs zero times and reading ATTRS_d[0] throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] ATTRS_d = {
        // Empty array
    };
    /**
     * Five of its six entries also appear in ATTRS_a; only 0x7f0400ec does not, and it sits at
     * index 2 between 0x7f040054 and 0x7f04020b.
     */
    public static final int[] ATTRS_e = {
        0x7f04004c, 0x7f040054, 0x7f0400ec, 0x7f04020b, 0x7f0403e1, 0x7f040450
    };
    public static final int[] ATTRS_f = {
        0x7f0401a5, 0x7f040238
    };
    /**
     * Values that begin 0x0101 come before values that begin 0x7f04 because both are positive ints
     * and the first is smaller; here 0x010100f2 < 0x7f040094 puts it at index 0. Since each array
     * is sorted, java.util.Arrays.binarySearch can locate an entry, and an edit that broke the
     * order would make such searches return wrong results.
     */
    public static final int[] ATTRS_g = {
        0x010100f2, 0x7f040094, 0x7f040095, 0x7f0402be, 0x7f0402bf, 0x7f040311, 0x7f0403b6, 0x7f0403b9
    };
    /**
     * Holds the same six values in the same order as ATTRS_y4, yet the two are separate objects:
     * == between them is false, Arrays.equals is true, and writing into one leaves the other
     * unchanged.
     */
    public static final int[] ATTRS_h = {
        0x0101011c, 0x01010194, 0x01010195, 0x01010196, 0x0101030c, 0x0101030d
    };
    public static final int[] ATTRS_i = {
        0x010100d0, 0x01010199
    };
    /**
     * Starts with 0x01010199, which is also ATTRS_i[1] and the sole entry of ATTRS_z4, so one
     * value is shared by three arrays at different indexes.
     */
    public static final int[] ATTRS_j = {
        0x01010199, 0x01010449, 0x0101044a, 0x0101044b
    };
    public static final int[] ATTRS_k = {
        0x010100d4, 0x0101048f, 0x01010540, 0x7f04018a, 0x7f0401a6, 0x7f0402b4, 0x7f0402b5, 0x7f0403d8
    };
    /**
     * Worked lookup on sorted data: searching this array for 0x7f0403d5 gives index 2. Searching
     * for the absent 0x7f0403d4 gives -3, since binarySearch returns minus the insertion point, 2,
     * minus one.
     */
    public static final int[] ATTRS_t = {
        0x7f0403d2, 0x7f0403d3, 0x7f0403d5, 0x7f0403d6
    };
    public static final int[] ATTRS_u = {
        0x7f0402b0, 0x7f0402b1
    };
    public static final int[] ATTRS_x = {
        0x01010119, 0x7f0403c8, 0x7f040442, 0x7f040443
    };
    public static final int[] ATTRS_y = {
        0x01010142, 0x7f04043f, 0x7f040440, 0x7f040441
    };
    public static final int[] ATTRS_z = {
        0x01010034, 0x0101016d, 0x0101016e, 0x0101016f, 0x01010170, 0x01010392, 0x01010393
    };
    public static final int[] ATTRS_A = {
        0x01010034, 0x7f040044, 0x7f040045, 0x7f040046,
        0x7f040047, 0x7f040048, 0x7f040173, 0x7f040174,
        0x7f040175, 0x7f040176, 0x7f040178, 0x7f040179,
        0x7f04017a, 0x7f04017b, 0x7f04018d, 0x7f0401bd,
        0x7f0401d3, 0x7f0401dc, 0x7f04025e, 0x7f0402b7,
        0x7f040412, 0x7f04042f
    };
    /**
     * The longest array here, with 127 entries in ascending order, so valid indexes run 0 to 126.
     * Two 0x0101 values lead, and 0x7f040001 onward follow, with gaps such as 0x7f04000e and
     * 0x7f04000f being absent.
     */
    public static final int[] ATTRS_B = {
        0x01010057, 0x010100ae, 0x7f040001, 0x7f040002,
        0x7f040003, 0x7f040004, 0x7f040005, 0x7f040006,
        0x7f040007, 0x7f040008, 0x7f040009, 0x7f04000a,
        0x7f04000b, 0x7f04000c, 0x7f04000d, 0x7f040010,
        0x7f040011, 0x7f040012, 0x7f040013, 0x7f040014,
        0x7f040015, 0x7f040016, 0x7f040017, 0x7f040018,
        0x7f040019, 0x7f04001a, 0x7f04001b, 0x7f04001c,
        0x7f04001d, 0x7f04001e, 0x7f04001f, 0x7f040020,
        0x7f040021, 0x7f040022, 0x7f040027, 0x7f04002d,
        0x7f04002e, 0x7f04002f, 0x7f040030, 0x7f040043,
        0x7f04007b, 0x7f04008d, 0x7f04008e, 0x7f04008f,
        0x7f040090, 0x7f040091, 0x7f040098, 0x7f040099,
        0x7f0400b7, 0x7f0400be, 0x7f0400f2, 0x7f0400f3,
        0x7f0400f4, 0x7f0400f5, 0x7f0400f6, 0x7f0400f7,
        0x7f0400f8, 0x7f0400ff, 0x7f040100, 0x7f040108,
        0x7f040120, 0x7f040150, 0x7f040155, 0x7f040156,
        0x7f04015b, 0x7f04015d, 0x7f040182, 0x7f040183,
        0x7f040186, 0x7f040187, 0x7f040189, 0x7f040218,
        0x7f040229, 0x7f0402ba, 0x7f0402bb, 0x7f0402bc,
        0x7f0402bd, 0x7f0402c0, 0x7f0402c1, 0x7f0402c2,
        0x7f0402c3, 0x7f0402c4, 0x7f0402c5, 0x7f0402c6,
        0x7f0402c7, 0x7f0402c8, 0x7f040341, 0x7f040342,
        0x7f040343, 0x7f040360, 0x7f040364, 0x7f04037c,
        0x7f040383, 0x7f040384, 0x7f040385, 0x7f04039a,
        0x7f04039e, 0x7f0403a0, 0x7f0403a1, 0x7f0403c4,
        0x7f0403c5, 0x7f0403ef, 0x7f04041d, 0x7f04041f,
        0x7f040420, 0x7f040421, 0x7f040423, 0x7f040424,
        0x7f040425, 0x7f040426, 0x7f04042a, 0x7f04042b,
        0x7f040453, 0x7f040454, 0x7f040455, 0x7f040456,
        0x7f040475, 0x7f04047f, 0x7f040480, 0x7f040481,
        0x7f040482, 0x7f040483, 0x7f040484, 0x7f040485,
        0x7f040486, 0x7f040487, 0x7f040488
    };
    public static final int[] ATTRS_C = {
        0x7f04004d, 0x7f040061, 0x7f040063, 0x7f04021a,
        0x7f0402f3, 0x7f040321, 0x7f040474
    };
    /**
     * ATTRS_K opens with 0x7f040056 and 0x7f04018a like ATTRS_L, and its last three entries,
     * 0x7f04032e, 0x7f040330 and 0x7f040331, are exactly the contents of ATTRS_r2, at indexes 8 to
     * 10 here and 0 to 2 there.
     */
    public static final int[] ATTRS_K = {
        0x7f040056, 0x7f04018a, 0x7f0401b0, 0x7f0401b1,
        0x7f0401b2, 0x7f0401b3, 0x7f0401b4, 0x7f040212,
        0x7f04032e, 0x7f040330, 0x7f040331
    };
    public static final int[] ATTRS_L = {
        0x7f040056, 0x7f04018a, 0x7f04023f, 0x7f040242,
        0x7f040244, 0x7f040245, 0x7f040248, 0x7f040254,
        0x7f040255, 0x7f040256, 0x7f04025d, 0x7f0402fb
    };
    public static final int[] ATTRS_Y = {
        0x01010440, 0x7f040056, 0x7f04006a, 0x7f04006b,
        0x7f04006c, 0x7f04006d, 0x7f04006e, 0x7f040070,
        0x7f040071, 0x7f040072, 0x7f040200, 0x7f0403a4,
        0x7f0403a7
    };
    public static final int[] ATTRS_l0 = {
        0x7f040034
    };
    public static final int[] ATTRS_m0 = {
        0x0101013f, 0x01010140, 0x7f04009c, 0x7f04009d,
        0x7f04009e, 0x7f0400a0, 0x7f0400a1, 0x7f0400a2,
        0x7f040119, 0x7f04011a, 0x7f04011b, 0x7f04011c,
        0x7f04011d
    };
    /**
     * Has 41 entries: six that begin 0x0101, then 35 that begin 0x7f04, ending with 0x7f040431 at
     * index 40.
     */
    public static final int[] ATTRS_o0 = {
        0x01010034, 0x01010098, 0x010100ab, 0x0101011f,
        0x0101014f, 0x010101e5, 0x7f0400ba, 0x7f0400bb,
        0x7f0400bc, 0x7f0400bd, 0x7f0400bf, 0x7f0400c0,
        0x7f0400c1, 0x7f0400c3, 0x7f0400c4, 0x7f0400c5,
        0x7f0400c6, 0x7f0400c7, 0x7f0400c8, 0x7f0400c9,
        0x7f0400ce, 0x7f0400cf, 0x7f0400d0, 0x7f0400d2,
        0x7f0400e5, 0x7f0400e6, 0x7f0400e7, 0x7f0400e8,
        0x7f0400e9, 0x7f0400ea, 0x7f0400eb, 0x7f040199,
        0x7f040210, 0x7f04021e, 0x7f040223, 0x7f04038d,
        0x7f0403a4, 0x7f0403a7, 0x7f0403af, 0x7f04042c,
        0x7f040431
    };
    public static final int[] ATTRS_c1 = {
        0x7f0400b9, 0x7f0400ca, 0x7f0400cb, 0x7f0400cc,
        0x7f0403a2, 0x7f0403ba, 0x7f0403bc
    };
    public static final int[] ATTRS_k1 = {
        0x7f0400ef, 0x7f0400f0, 0x7f04011e, 0x7f0401a7,
        0x7f0401a8, 0x7f0401a9, 0x7f0401aa, 0x7f0401ab,
        0x7f0401ac, 0x7f0401ad, 0x7f0402f6, 0x7f040393,
        0x7f040395, 0x7f0403d9, 0x7f040444, 0x7f040446,
        0x7f040452
    };
    public static final int[] ATTRS_C1 = {
        0x7f040269, 0x7f04026a
    };
    public static final int[] ATTRS_F1 = {
        0x010101a5, 0x0101031f, 0x01010647, 0x7f040035,
        0x7f04025a
    };
    public static final int[] ATTRS_G1 = {
        0x01010107, 0x7f040092, 0x7f04009a, 0x7f04009b
    };
    public static final int[] ATTRS_H1 = {
        0x7f040259, 0x7f0403d7
    };
    public static final int[] ATTRS_I1 = {
        0x010100b3, 0x7f040264, 0x7f040265, 0x7f040267,
        0x7f040295, 0x7f0402a1, 0x7f0402a2
    };
    public static final int[] ATTRS_J1 = {
        0x7f04003e, 0x7f04003f, 0x7f040064, 0x7f0400f1,
        0x7f040177, 0x7f0401e1, 0x7f0403c3, 0x7f040435
    };
    public static final int[] ATTRS_K1 = {
        0x7f04018a, 0x7f0401ae, 0x7f040210, 0x7f0403af,
        0x7f0403b8
    };
    /**
     * ATTRS_L1 holds two values; ATTRS_e2 holds only the first of them, 0x7f040068, so index 1
     * exists in ATTRS_L1 but not in ATTRS_e2.
     */
    public static final int[] ATTRS_L1 = {
        0x7f040068, 0x7f040069
    };
    public static final int[] ATTRS_O1 = {
        0x0101000e, 0x7f040056, 0x7f040057, 0x7f04007a,
        0x7f04018a, 0x7f040199, 0x7f0401b5, 0x7f0401b6,
        0x7f040210, 0x7f04021b, 0x7f0402f5, 0x7f040375,
        0x7f04038d, 0x7f0403a4, 0x7f0403a7, 0x7f0403af,
        0x7f040470
    };
    public static final int[] ATTRS_e2 = {
        0x7f040068
    };
    public static final int[] ATTRS_g2 = {
        0x7f040250, 0x7f0402b8
    };
    public static final int[] ATTRS_j2 = {
        0x7f0401d4, 0x7f0401d5, 0x7f0401d6, 0x7f0401d7,
        0x7f0401d8, 0x7f0401d9, 0x7f0401da
    };
    public static final int[] ATTRS_k2 = {
        0x01010532, 0x01010533, 0x0101053f, 0x0101056f,
        0x01010570, 0x7f0401d2, 0x7f0401db, 0x7f0401dc,
        0x7f0401dd, 0x7f04046c
    };
    public static final int[] ATTRS_l2 = {
        0x01010109, 0x01010200, 0x7f0401de
    };
    public static final int[] ATTRS_p2 = {
        0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2,
        0x010101a3, 0x010101a4, 0x01010201, 0x0101020b,
        0x01010510, 0x01010511, 0x01010512, 0x01010513
    };
    public static final int[] ATTRS_q2 = {
        0x010101a5, 0x01010514
    };
    /**
     * Equal in content to the last three entries of ATTRS_K, but a separate object, so changes to
     * one do not reach the other.
     */
    public static final int[] ATTRS_r2 = {
        0x7f04032e, 0x7f040330, 0x7f040331
    };
    public static final int[] ATTRS_s2 = {
        0x010100af, 0x010100c4, 0x01010126, 0x01010127,
        0x01010128, 0x7f04015a, 0x7f04015c, 0x7f0402fa,
        0x7f0403ae
    };
    public static final int[] ATTRS_t2 = {
        0x010100b3, 0x010100f4, 0x010100f5, 0x01010181
    };
    public static final int[] ATTRS_u2 = {
        0x010102ac, 0x010102ad
    };
    public static final int[] ATTRS_v2 = {
        0x7f04004f, 0x7f040050, 0x7f040051, 0x7f040052
    };
    public static final int[] ATTRS_w2 = {
        0x7f0402dc, 0x7f0402dd, 0x7f0402de, 0x7f0402df,
        0x7f0402e0
    };
    public static final int[] ATTRS_x2 = {
        0x01010220
    };
    public static final int[] ATTRS_z2 = {
        0x010100d4, 0x010101b7, 0x010101b8, 0x010101b9,
        0x010101ba, 0x010101e5, 0x7f040056, 0x7f040057,
        0x7f040127, 0x7f04018a, 0x7f04021c, 0x7f04021f,
        0x7f040220, 0x7f040221, 0x7f040224, 0x7f040225,
        0x7f04038d, 0x7f0403a4, 0x7f0403a7, 0x7f0403da,
        0x7f0403db
    };
    public static final int[] ATTRS_T2 = {
        0x7f0400b8, 0x7f0403a2, 0x7f0403bc
    };
    public static final int[] ATTRS_U2 = {
        0x0101020d, 0x7f040142, 0x7f040143, 0x7f040144,
        0x7f040145, 0x7f04037e, 0x7f040497, 0x7f040498,
        0x7f040499
    };
    public static final int[] ATTRS_d3 = {
        0x010101b7, 0x010101b8, 0x010101b9, 0x010101ba,
        0x7f040240, 0x7f040249, 0x7f04024a, 0x7f040251,
        0x7f040252, 0x7f040256
    };
    public static final int[] ATTRS_o3 = {
        0x010101e5, 0x7f04009f, 0x7f0400ba, 0x7f0400bc,
        0x7f04038d, 0x7f0403a4, 0x7f0403a7, 0x7f0403d4,
        0x7f0403da, 0x7f0403db
    };
    /**
     * ATTRS_w3 and ATTRS_z3 list the same two values in the same order. Their second value,
     * 0x7f040471, is the sole entry of ATTRS_B4.
     */
    public static final int[] ATTRS_w3 = {
        0x7f04009a, 0x7f040471
    };
    public static final int[] ATTRS_z3 = {
        0x7f04009a, 0x7f040471
    };
    /**
     * These two values match the first two entries of ATTRS_l4, which adds 0x7f0403da and
     * 0x7f0403db after them.
     */
    public static final int[] ATTRS_C3 = {
        0x7f0403a4, 0x7f0403a7
    };
    /**
     * ATTRS_F3 equals ATTRS_I3 without its leading 0x01010034, so 0x7f0402b7 is at index 1 here
     * and at index 2 in ATTRS_I3.
     */
    public static final int[] ATTRS_F3 = {
        0x0101057f, 0x7f0402b7
    };
    public static final int[] ATTRS_I3 = {
        0x01010034, 0x0101057f, 0x7f0402b7
    };
    public static final int[] ATTRS_M3 = {
        0x0101000e, 0x010100d0, 0x01010194, 0x010101de,
        0x010101df, 0x010101e0
    };
    /**
     * Shares five of ATTRS_M3's six values, all but 0x010101e0, yet the shifts in position are
     * large: 0x010100d0 is ATTRS_M3[1] but ATTRS_N3[2].
     */
    public static final int[] ATTRS_N3 = {
        0x01010002, 0x0101000e, 0x010100d0, 0x01010106,
        0x01010194, 0x010101de, 0x010101df, 0x010101e1,
        0x010101e2, 0x010101e3, 0x010101e4, 0x010101e5,
        0x0101026f, 0x7f04000e, 0x7f040023, 0x7f040025,
        0x7f040036, 0x7f040112, 0x7f040224, 0x7f040225,
        0x7f040322, 0x7f0403ab, 0x7f040458
    };
    public static final int[] ATTRS_O3 = {
        0x010100ae, 0x0101012c, 0x0101012d, 0x0101012e,
        0x0101012f, 0x01010130, 0x01010131, 0x7f040373,
        0x7f0403dc
    };
    public static final int[] ATTRS_P3 = {
        0x010100d4, 0x010100dd, 0x0101011f, 0x7f04018a,
        0x7f04020a, 0x7f04023f, 0x7f040241, 0x7f040243,
        0x7f040244, 0x7f040245, 0x7f040246, 0x7f040249,
        0x7f04024a, 0x7f04024b, 0x7f04024c, 0x7f04024d,
        0x7f04024e, 0x7f04024f, 0x7f040253, 0x7f040256,
        0x7f0402fb
    };
    public static final int[] ATTRS_Q3 = {
        0x01010176, 0x010102c9, 0x7f04032b
    };
    public static final int[] ATTRS_R3 = {
        0x7f0403d1
    };
    public static final int[] ATTRS_S3 = {
        0x01010139, 0x7f0400de, 0x7f0400df, 0x7f040203,
        0x7f040234, 0x7f040235, 0x7f040236, 0x7f040237,
        0x7f04023b, 0x7f0402b9, 0x7f04045d
    };
    public static final int[] ATTRS_T3 = {
        0x7f040473
    };
    public static final int[] ATTRS_U3 = {
        0x7f04032d, 0x7f040333
    };
    public static final int[] ATTRS_V3 = {
        0x010100c4, 0x010100eb, 0x010100f1, 0x7f0401b8,
        0x7f0401b9, 0x7f0401ba, 0x7f0401bb, 0x7f0401bc,
        0x7f040263, 0x7f04038c, 0x7f0403c2, 0x7f0403c9
    };
    public static final int[] ATTRS_W3 = {
        0x7f04023a
    };
    public static final int[] ATTRS_X3 = {
        0x7f04006f
    };
    public static final int[] ATTRS_Z3 = {
        0x010100da, 0x0101011f, 0x01010220, 0x01010264,
        0x7f0400e5, 0x7f04010a, 0x7f040148, 0x7f040201,
        0x7f040226, 0x7f040260, 0x7f040379, 0x7f04037a,
        0x7f040398, 0x7f040399, 0x7f0403dd, 0x7f0403e5,
        0x7f040477
    };
    public static final int[] ATTRS_a4 = {
        0x7f040122, 0x7f040123, 0x7f040124, 0x7f040125,
        0x7f040126, 0x7f040128, 0x7f040129, 0x7f04012a,
        0x7f04012b, 0x7f04012c
    };
    public static final int[] ATTRS_l4 = {
        0x7f0403a4, 0x7f0403a7, 0x7f0403da, 0x7f0403db
    };
    public static final int[] ATTRS_m4 = {
        0x01010024, 0x01010146, 0x010102de, 0x010102df,
        0x7f040204, 0x7f040205, 0x7f04025b, 0x7f04025c,
        0x7f040436, 0x7f040437, 0x7f040438, 0x7f04043c,
        0x7f04043d, 0x7f04043e, 0x7f04045d, 0x7f04045e,
        0x7f04045f, 0x7f040461
    };
    public static final int[] ATTRS_n4 = {
        0x7f0403bf, 0x7f0403c0, 0x7f0403c1
    };
    public static final int[] ATTRS_o4 = {
        0x0101011f, 0x7f040024, 0x7f040039, 0x7f040053,
        0x7f040056, 0x7f040057, 0x7f04018a, 0x7f0402f1
    };
    public static final int[] ATTRS_x4 = {
        0x010100b2, 0x01010176, 0x0101017b, 0x01010262,
        0x7f040363
    };
    /**
     * Same six values as ATTRS_h, held in a separate array object.
     */
    public static final int[] ATTRS_y4 = {
        0x0101011c, 0x01010194, 0x01010195, 0x01010196,
        0x0101030c, 0x0101030d
    };
    public static final int[] ATTRS_z4 = {
        0x01010199
    };
    public static final int[] ATTRS_A4 = {
        0x01010124, 0x01010125, 0x01010142, 0x7f0403b5,
        0x7f0403c6, 0x7f0403eb, 0x7f0403ec, 0x7f0403f0,
        0x7f040439, 0x7f04043a, 0x7f04043b, 0x7f04045c,
        0x7f040462, 0x7f040463
    };
    public static final int[] ATTRS_B4 = {
        0x7f040471
    };
    public static final int[] ATTRS_C4 = {
        0x01010002, 0x010100f2, 0x0101014f
    };
    /**
     * Has 25 entries that climb by one from 0x7f0403f3 to 0x7f040408, which is 22 values, skip
     * 0x7f040409, then end with 0x7f04040a to 0x7f04040c.
     */
    public static final int[] ATTRS_G4 = {
        0x7f0403f3, 0x7f0403f4, 0x7f0403f5, 0x7f0403f6,
        0x7f0403f7, 0x7f0403f8, 0x7f0403f9, 0x7f0403fa,
        0x7f0403fb, 0x7f0403fc, 0x7f0403fd, 0x7f0403fe,
        0x7f0403ff, 0x7f040400, 0x7f040401, 0x7f040402,
        0x7f040403, 0x7f040404, 0x7f040405, 0x7f040406,
        0x7f040407, 0x7f040408, 0x7f04040a, 0x7f04040b,
        0x7f04040c
    };
    public static final int[] ATTRS_g5 = {
        0x01010095, 0x01010096, 0x01010097, 0x01010098,
        0x0101009a, 0x0101009b, 0x01010161, 0x01010162,
        0x01010163, 0x01010164, 0x010103ac, 0x01010585,
        0x7f0401d3, 0x7f0401dc, 0x7f040412, 0x7f04042f
    };
    public static final int[] ATTRS_u5 = {
        0x7f04042d
    };
    /**
     * Has 62 entries: three that begin 0x0101, then 59 that begin 0x7f04, ending with 0x7f0403e4
     * at index 61.
     */
    public static final int[] ATTRS_w5 = {
        0x0101000e, 0x0101009a, 0x01010150, 0x7f040080,
        0x7f040081, 0x7f040082, 0x7f040083, 0x7f040084,
        0x7f040085, 0x7f040086, 0x7f040087, 0x7f040088,
        0x7f040089, 0x7f04008a, 0x7f04012e, 0x7f04012f,
        0x7f040130, 0x7f040131, 0x7f040132, 0x7f040133,
        0x7f040191, 0x7f040192, 0x7f040193, 0x7f040194,
        0x7f040195, 0x7f040196, 0x7f04019d, 0x7f04019e,
        0x7f04019f, 0x7f0401a0, 0x7f0401a1, 0x7f0401a2,
        0x7f0401a3, 0x7f04020c, 0x7f04020d, 0x7f04020e,
        0x7f04020f, 0x7f040214, 0x7f040215, 0x7f040216,
        0x7f040217, 0x7f040344, 0x7f040345, 0x7f040346,
        0x7f040347, 0x7f040348, 0x7f040356, 0x7f040357,
        0x7f040358, 0x7f040370, 0x7f040371, 0x7f040372,
        0x7f0403a4, 0x7f0403a7, 0x7f0403cc, 0x7f0403cd,
        0x7f0403ce, 0x7f0403cf, 0x7f0403d0, 0x7f0403e2,
        0x7f0403e3, 0x7f0403e4
    };
    public static final int[] ATTRS_F6 = {
        0x01010034, 0x7f040197, 0x7f040198
    };
    /**
     * Has 30 entries; its run 0x7f040113 to 0x7f040118 also appears in ATTRS_a, at indexes 5 to 10
     * here and 3 to 8 there.
     */
    public static final int[] ATTRS_J6 = {
        0x010100af, 0x01010140, 0x7f040093, 0x7f0400ed,
        0x7f0400ee, 0x7f040113, 0x7f040114, 0x7f040115,
        0x7f040116, 0x7f040117, 0x7f040118, 0x7f0402c9,
        0x7f0402ca, 0x7f0402f2, 0x7f0402fb, 0x7f040313,
        0x7f040314, 0x7f040363, 0x7f0403de, 0x7f0403df,
        0x7f0403e0, 0x7f040444, 0x7f040447, 0x7f040448,
        0x7f040449, 0x7f04044a, 0x7f04044b, 0x7f04044c,
        0x7f04044e, 0x7f04044f
    };
    public static final int[] ATTRS_K6 = {
        0x01010034, 0x010100d5, 0x010100f6, 0x0101013f,
        0x01010140, 0x0101014f, 0x7f040056
    };
    public static final int[] ATTRS_L6 = {
        0x01010000, 0x010100da, 0x7f04032f, 0x7f040332,
        0x7f040433
    };
    public static final int[] ATTRS_M6 = {
        0x010100d4, 0x7f040056, 0x7f040057
    };
    public static final int[] ATTRS_N6 = {
        0x010100c4
    };
    /**
     * The last array, three ascending values. Its first, 0x010100d0, also appears in ATTRS_i,
     * ATTRS_M3 and ATTRS_N3.
     */
    public static final int[] ATTRS_O6 = {
        0x010100d0, 0x010100f2, 0x010100f3
    };
}
