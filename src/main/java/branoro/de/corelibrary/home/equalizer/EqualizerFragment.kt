/*
 * Shows and edits a five-band audio equalizer, with a line chart of the levels, a preset spinner
 * and an optional ad banner. setupViews reads the on/off flag from Database.config and, when it is
 * on, calls setupEqualizer and then setupPresetSpinner. Both setup methods also run again when the
 * toggle turns on while an equalizer exists, or when an EqualizerInitEvent arrives. They share
 * bandLevels, seekBars and chartData: each band is held as an offset from the lower end of the
 * equalizer's band level range, which is what a seek bar's progress and a chart point hold, while
 * EqualizerPrefs stores the absolute level. Moving a bar or picking a preset writes the level to
 * the equalizer, redraws the chart and saves the level to EqualizerPrefs.
 */
package branoro.de.corelibrary.home.equalizer

import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.SeekBar
import android.widget.TextView
import app.ui.fragment.BaseAdFragment
import com.db.chart.model.LineSet
import com.db.chart.view.AxisController
import com.db.chart.view.ChartView
import app.common.ColorResolver
import common.EqualizerInitEvent
import config.AppConfig
import config.ColorResources
import config.LayoutResources
import app.config.StringResources
import app.ui.ChartPanelBinding
import logging.Logger
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import database.Database
import preferences.EqualizerPrefs
import branoro.de.corelibrary.musicplayer.services.MusicService
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EqualizerFragment : BaseAdFragment(LayoutResources.equalizerFragment) {

    /**
     * Five because setupEqualizer binds exactly five seek bars and labels, and EqualizerPrefs has
     * five level fields; any further bands the equalizer has are not shown.
     */
    private val bandCount = 5

    /**
     * Rebuilt on each setupEqualizer call and null before the first one, which is why the
     * listeners reach it with ?.
     */
    private var chartData: LineSet? = null
    /**
     * Stays 0 until onCreate resolves it; it colours the chart line and the seek bar thumbs.
     */
    private var accentColor = 0

    private var adBanner: AdView? = null

    private lateinit var binding: ChartPanelBinding

    /**
     * Handed to setGrid when the chart is configured.
     */
    private var gridPaint: Paint = Paint().apply {
        color = Color.parseColor("#555555")
        strokeWidth = 1.1f
    }

    /**
     * Returns the absolute level stored for the band; any band outside 0 to 4 gives 0.
     */
    private fun getBandLevelFromPrefs(band: Int): Int {
        val prefs = EqualizerPrefs.getInstance(currentActivity)

        val level = when (band) {
            0 -> prefs.bandLevel0
            1 -> prefs.bandLevel1
            2 -> prefs.bandLevel2
            3 -> prefs.bandLevel3
            4 -> prefs.bandLevel4
            else -> 0
        }

        Logger.d("### getBandLevelFromPrefs: band: $band | level: $level")
        return level
    }

    /**
     * A band outside 0 to 4 matches no branch, so nothing is saved for it.
     */
    private fun saveBandLevelInPrefs(band: Int, level: Int) {
        Logger.d("### saveBandLevelInPrefs: band: $band | level: $level")

        val prefs = EqualizerPrefs.getInstance(currentActivity)

        when (band) {
            0 -> prefs.bandLevel0 = level
            1 -> prefs.bandLevel1 = level
            2 -> prefs.bandLevel2 = level
            3 -> prefs.bandLevel3 = level
            4 -> prefs.bandLevel4 = level
        }
    }

    private var bandLevelsReady = false
    /**
     * One progress-scale value per band, indexed by band; the whole array is passed to
     * chartData.updateValues, so its length must match the chart's five points.
     */
    private var bandLevels = FloatArray(bandCount)
    /**
     * Holds nulls until setupEqualizer fills it, so the spinner handler moves bars through ?.
     */
    private var seekBars = arrayOfNulls<SeekBar>(bandCount)

    private fun setupEqualizer() {
        Logger.d("setupEqualizer: mEqualizer: " + MusicService.equalizer + " | isEqualizerReloaded = " + EqualizerPrefs.getInstance(currentActivity).isReloaded)

        // A fresh LineSet on every call keeps points from piling up when the setup runs again.
        chartData = null
        chartData = LineSet().apply {
            setColor(accentColor)
            setSmooth(true)
            setThickness(5f)
        }

        // The whole setup is skipped while MusicService.equalizer is null; an exception part way
        // through is only logged and leaves the panel half built.
        try {
            MusicService.equalizer?.let { equalizer ->
                bandLevelsReady = true

                // The Android Equalizer gives bandLevelRange in millibels as [min, max], for
                // example -1500 and 1500.
                val lowerEqualizerBandLevel = equalizer.bandLevelRange.first().toInt()
                val upperEqualizerBandLevel = equalizer.bandLevelRange.last().toInt()
                Logger.d("setupEqualizer: lowerEqualizerBandLevel: " + lowerEqualizerBandLevel + " | upperEqualizerBandLevel: " + upperEqualizerBandLevel)

                (0 until bandCount).forEach { band ->
                    val value = equalizer.getCenterFreq(band.toShort()) / 1000

                    // These fresh views are replaced by the bound views for every band from 0 to
                    // 4.
                    var seekBar = SeekBar(context)
                    var textLabel = TextView(context)
                    // getCenterFreq returns milliHertz and value divides it by 1000 as an Int, so
                    // 60000 becomes the label "60Hz".
                    val barLabel = value.toString() + "Hz"


                    // Each band is paired with one bound seek bar and one bound text view; here
                    // all five text views only show frequency labels.
                    when (band) {
                        0 -> {
                            seekBar = binding.firstSeekBar
                            textLabel = binding.valueLabel
                        }
                        1 -> {
                            seekBar = binding.secondSeekBar
                            textLabel = binding.minLabel
                        }
                        2 -> {
                            seekBar = binding.thirdSeekBar
                            textLabel = binding.maxLabel
                        }
                        3 -> {
                            seekBar = binding.fourthSeekBar
                            textLabel = binding.unitLabel
                        }
                        4 -> {
                            seekBar = binding.fifthSeekBar
                            textLabel = binding.hintLabel
                        }
                    }

                    // Stored so the preset spinner can move this bar later.
                    seekBars[band] = seekBar

                    seekBar.progressDrawable.setColorFilter(
                            PorterDuffColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN))
                    seekBar.thumb.colorFilter =
                            PorterDuffColorFilter(accentColor, PorterDuff.Mode.SRC_IN)

                    // The id must equal band, because onProgressChanged indexes bandLevels by
                    // seekBar.id.
                    seekBar.id = band
                    // Progress runs from 0, the lowest level, up to the width of the range; a
                    // range of -1500 to 1500 gives max 3000.
                    seekBar.max = upperEqualizerBandLevel - lowerEqualizerBandLevel

                    textLabel.text = barLabel
                    textLabel.setTextColor(Color.WHITE)
                    textLabel.textAlignment = View.TEXT_ALIGNMENT_CENTER

                    // After the first run, levels come from the prefs: a stored 300 with a lower
                    // bound of -1500 gives progress 1800.
                    if (EqualizerPrefs.getInstance(currentActivity).isReloaded) {
                        val level = getBandLevelFromPrefs(band) - lowerEqualizerBandLevel
                        bandLevels[band] = level.toFloat()
                        chartData?.addPoint(barLabel, bandLevels[band])
                        seekBar.progress = level
                    } else {
                        // On the first run the live level is read and its absolute value saved, so
                        // later runs take the prefs branch.
                        val level = equalizer.getBandLevel(band.toShort()) - lowerEqualizerBandLevel
                        bandLevels[band] = level.toFloat()
                        chartData?.addPoint(barLabel, bandLevels[band])
                        seekBar.progress = level
                        saveBandLevelInPrefs(band, equalizer.getBandLevel(band.toShort()).toInt())
                    }

                    seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(
                                seekBar: SeekBar,
                                progress: Int,
                                fromUser: Boolean
                        ) {
                            try {
                                // Reverses the offset: progress 1800 plus -1500 gives 300
                                // millibels, which is narrowed to Short for setBandLevel.
                                val level = progress + lowerEqualizerBandLevel
                                equalizer.setBandLevel(band.toShort(), level.toShort())
                                saveBandLevelInPrefs(band, level)
                                // fromUser is not checked, so progress set by the preset spinner
                                // also goes through here and writes to the equalizer and the
                                // prefs.
                                bandLevels[seekBar.id] = progress.toFloat()
                                chartData?.updateValues(bandLevels)
                                binding.chart.notifyDataUpdate()
                            } catch (e: Exception) {
                                Logger.e("### onProgressChanged: $e")
                            }
                        }

                        // Touching a bar switches the spinner to Custom and stores preset 0; the
                        // selection change can run onItemSelected(0), which restores the levels
                        // held in the prefs.
                        override fun onStartTrackingTouch(seekBar: SeekBar) {
                            binding.spinner?.setSelection(0)
                            EqualizerPrefs.getInstance(currentActivity).preset = 0
                        }

                        override fun onStopTrackingTouch(seekBar: SeekBar) {

                        }
                    })
                }
                // Set once every band is loaded, so each band of the first run reads the equalizer.
                EqualizerPrefs.getInstance(currentActivity).isReloaded = true

                // Dismissing first and then re-adding means the chart holds only the new LineSet.
                binding.chart.dismiss()
                Logger.d("setupEqualizer: dataset: " + chartData?.toString())
                binding.chart.apply {
                    setXAxis(false)
                    setYAxis(false)
                    setYLabels(AxisController.LabelPosition.NONE)
                    setXLabels(AxisController.LabelPosition.NONE)
                    setGrid(ChartView.GridType.NONE, 7, 10, gridPaint)
                    // Fixed bounds, not taken from bandLevelRange.
                    setAxisBorderValues(-300, 3300)
                    addData(chartData)
                    show()
                }
            }
        } catch (e: Exception) {
            Logger.e("### setupEqualizer: $e")
        }
    }

    private fun setupPresetSpinner() {
        // Position 0 is always Custom, so spinner position n maps to equalizer preset n - 1.
        val spinnerValues = ArrayList<String>()
        val spinnerAdapter = ArrayAdapter(
                requireContext(),
                LayoutResources.spinnerItem,
                spinnerValues
        )
        spinnerAdapter.setDropDownViewResource(LayoutResources.spinnerDropdownItem)
        // ArrayAdapter keeps this same list, so items added after it is built still show.
        spinnerValues.add("Custom")

        try {
            MusicService.equalizer?.let { equalizer ->
                val numberOfPresets = equalizer.numberOfPresets
                for (i in 0 until numberOfPresets) {
                    spinnerValues.add(equalizer.getPresetName(i.toShort()))
                }

                binding.spinner?.adapter = spinnerAdapter
                val selectedPreset = EqualizerPrefs.getInstance(currentActivity).preset
                // A stored preset is restored only after a reload and only if it isn't Custom;
                // otherwise the spinner stays on its first item.
                if (EqualizerPrefs.getInstance(currentActivity).isReloaded && selectedPreset != 0)
                    binding.spinner?.setSelection(selectedPreset)

                binding.spinner?.onItemSelectedListener =
                        object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                    parent: AdapterView<*>?,
                                    view: View?,
                                    position: Int,
                                    id: Long
                            ) {
                                Logger.d("onItemSelected: position: $position")
                                try {
                                    // Custom restores each band from its saved absolute level;
                                    // each progress change also runs that bar's listener, which
                                    // applies and saves the level again.
                                    if (position == 0) {
                                        val lowerEqualizerBandLevel =
                                                equalizer.bandLevelRange.first()

                                        (0 until bandCount).forEach { index ->
                                            val defaultLevel = getBandLevelFromPrefs(index)
                                            seekBars[index]?.progress =
                                                    defaultLevel - lowerEqualizerBandLevel
                                            bandLevels[index] =
                                                    (defaultLevel - lowerEqualizerBandLevel).toFloat()
                                            equalizer.setBandLevel(
                                                    index.toShort(),
                                                    defaultLevel.toShort()
                                            )
                                        }
                                    } else {
                                        // Preset levels are applied as the preset sets them
                                        val lowerEqualizerBandLevel =
                                                equalizer.bandLevelRange.first()
                                        // Position 3 selects preset 2; the levels the preset set
                                        // are then read back to move the bars and chart.
                                        equalizer.usePreset((position - 1).toShort())
                                        (0 until bandCount).forEach { index ->
                                            val level =
                                                    equalizer.getBandLevel(index.toShort())
                                            seekBars[index]?.progress =
                                                    level - lowerEqualizerBandLevel
                                            bandLevels[index] =
                                                    (level - lowerEqualizerBandLevel).toFloat()
                                            // The same level is written back and saved, so a later
                                            // choice of Custom restores this preset's levels.
                                            equalizer.setBandLevel(
                                                    index.toShort(),
                                                    level
                                            )
                                            saveBandLevelInPrefs(index, level.toInt())
                                        }
                                    }
                                    chartData?.updateValues(bandLevels)
                                    binding.chart?.notifyDataUpdate()
                                    // Stored only after every band is applied; an exception above
                                    // leaves the old preset stored.
                                    EqualizerPrefs.getInstance(currentActivity).preset = position
                                } catch (e: Exception) {
                                    Logger.d("### onItemSelected: $e")
                                }
                            }

                            override fun onNothingSelected(parent: AdapterView<*>?) {

                            }
                        }
            }
        } catch (e: Exception) {
            // Only a fixed message is logged; the exception itself is dropped.
            Logger.d("### setupPresetSpinner: ")
        }
    }

    private fun setupViews() {
        Logger.d("setupViews: ")

        binding.icon?.setOnClickListener {
            activity?.onBackPressed()
        }

        // Hidden with GONE when the panel opens switched off, but with INVISIBLE when switched off
        // by the toggle, which keeps its space in the layout.
        binding.bottomLayout.visibility =
                if (!Database.config(requireActivity()).isEqualizerOn) View.GONE else View.VISIBLE

        binding.toggle?.isChecked = Database.config(requireActivity()).isEqualizerOn
        binding.toggle?.setOnCheckedChangeListener { _, isChecked ->
            Logger.d("setupViews: equalizerSwitch isChecked: $isChecked")
            Database.config(requireActivity()).isEqualizerOn = isChecked
            binding.bottomLayout.visibility = if (!isChecked) View.INVISIBLE else View.VISIBLE

            if (isChecked) {
                binding.toggle.text = getString(StringResources.equalizerOn)
                // With no equalizer yet, an action is sent instead; onEventMainThread builds the
                // panel when an EqualizerInitEvent arrives.
                if (MusicService.equalizer == null) {
                    Database.sendAction(
                            requireActivity(),
                            "branoro.de.corelibrary.musicplayer.action.SETUP_EQUALIZER"
                    )
                } else {
                    setupEqualizer()
                    setupPresetSpinner()
                }
            } else {
                binding.toggle.text = getString(StringResources.equalizerOff)
                // Only the chart is dismissed; the bars keep their state inside the now invisible
                // layout.
                binding.chart.dismiss()
            }
            // Runs after the panel update; while no equalizer exists, nothing is enabled or
            // disabled.
            MusicService.equalizer?.setEnabled(isChecked)
        }
        binding.arrow?.setOnClickListener {
            binding.spinner.performClick()
        }

        // Builds the panel at once when the stored flag is on.
        if (Database.config(requireActivity()).isEqualizerOn) {
            binding.toggle.text = getString(StringResources.equalizerOn)

            setupEqualizer()
            setupPresetSpinner()
        } else
            binding.toggle.text = getString(StringResources.equalizerOff)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resolved here so that setupEqualizer, which runs from onViewCreated, already has the
        // colour.
        accentColor = ColorResolver.instance.getColor(ColorResources.accent)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // binding is assigned here, and every use of it runs from onViewCreated onward.
        binding = ChartPanelBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The banner is destroyed with the fragment, not with the view.
        adBanner?.destroy()
    }

    override fun onPause() {
        super.onPause()
        // Registration lasts only from onResume to onPause, so EqualizerInitEvent is handled only
        // while the fragment is resumed.
        EventBus.getDefault().unregister(this)
        adBanner?.pause()
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
        adBanner?.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()

        // The banner is added only when neither static flag is set, and those flags are shared by
        // every instance.
        if (!adBannerDisabled && !adInterstitialDisabled) {
            // AppConfig.isTestAds() chooses between the two unit ids.
            val adUnitId = if (AppConfig.isTestAds()) "ca-app-pub-3940256099942544/6300978111"
            else "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
            adBanner = AdView(currentActivity).apply {
                setAdSize(AdSize.SMART_BANNER)
                setAdUnitId(adUnitId)
                tag = "AdBanner"
            }
            // The banner goes into controlsLayout before its ad request is sent.
            binding.controlsLayout.addView(adBanner)
            adBanner?.loadAd(AdRequest.Builder().build())
        }
    }

    /**
     * ThreadMode.MAIN makes the setup touch views on the main thread; each event rebuilds the
     * chart and replaces the bar and spinner listeners.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EqualizerInitEvent) {
        Logger.d("onEvent: EqualizerInit:")
        setupEqualizer()
        setupPresetSpinner()
    }

    /**
     * Its setters write the companion's static flags at once, so they affect every
     * EqualizerFragment, not just the one built; sessionId has no setter, so build always passes
     * -1.
     */
    class Builder {
        private var sessionId: Int = -1

        fun build() = newInstance(sessionId)

        fun setInterstitialDisabled(disabled: Boolean): Builder {
            EqualizerFragment.setInterstitialDisabled(disabled)
            return this
        }

        fun setBannerDisabled(disabled: Boolean): Builder {
            EqualizerFragment.setBannerDisabled(disabled)
            return this
        }
    }

    companion object {
        /**
         * Kept in the companion, so the values last for the whole process until they are set
         * again.
         */
        private var adInterstitialDisabled = false
        private var adBannerDisabled = false

        /**
         * Stores the id in the arguments under "audio_session_id".
         */
        fun newInstance(audioSessionId: Int) = EqualizerFragment().apply {
            arguments = Bundle().apply {
                putInt("audio_session_id", audioSessionId)
            }
        }

        fun builder(): Builder {
            return Builder()
        }

        fun setInterstitialDisabled(value: Boolean) {
            adInterstitialDisabled = value
        }

        fun setBannerDisabled(value: Boolean) {
            adBannerDisabled = value
        }
    }
}
