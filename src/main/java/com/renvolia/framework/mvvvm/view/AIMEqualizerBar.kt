/*
 * Composite view for one equalizer band. When constructed, it inflates the equalizer_bar
 * data-binding layout into itself. Callers then set a band label with setFrequencyBand and a dB
 * level with its limits through setDB, which maps the level onto the seek bar as a 0–100
 * percentage. User drags reach callers through setOnSeekBarChangeListener. The public dB, maxDB,
 * minDB and range fields keep the last accepted values so the binding adapters can turn progress
 * back into decibels.
 */
package com.renvolia.framework.mvvvm.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.renvolia.framework.mvvvm.R
import equalizer.EqualizerBarBinding
import kotlin.math.roundToInt

@Suppress("unused", "MemberVisibilityCanBePrivate")
class AIMEqualizerBar : FrameLayout {

    /*_________________________________________________________________________________________________
      Instance Properties
      _______________________________________________________________________________________________*/

    private var frequencyBand: Int? = null
    var dB: Int? = null         // Current band's dB level
    var maxDB: Int? = null      // Max dB level
    var minDB: Int? = null      // Min dB level
    var range: Int? = null      // Difference between minDB & maxDB

    private var inflater: LayoutInflater? = null
    /**
     * Assigned in init, which every constructor calls, so it exists before any setter runs.
     */
    lateinit var binding: EqualizerBarBinding

    /*_________________________________________________________________________________________________
      Instantiation
      _______________________________________________________________________________________________*/

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context,
                                                               attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context,
                                                                                  attrs,
                                                                                  defStyleAttr) {
        init()
    }

    fun init() {
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing true attaches the inflated layout as a child of this FrameLayout.
        binding = DataBindingUtil.inflate(inflater!!,
                                          R.layout.equalizer_bar,
                                          this,
                                          true)
    }

    fun setFrequencyBand(band: Int?) {
        frequencyBand = band
        // A null band still updates the label, and the string template prints it as "nullHz".
        binding.band = "${band}Hz"
    }

    fun setOnSeekBarChangeListener(listener: (Int) -> Unit) {
        binding.seekBar.setOnProgressChangeListener(listener)
    }

    fun setDB(newDB: Int?, newMaxDB: Int?, newMinDB: Int?) {
        // If any argument is null, the whole call is ignored and the previous values and display
        // stay as they were.
        if (newDB != null && newMaxDB != null && newMinDB != null) {
            val newRange = newMaxDB - newMinDB
            // When maxDB is not above minDB, the seek bar is left where it is, which avoids
            // dividing by zero; the label and fields are still updated.
            if (newRange > 0)
                // Example: dB 3, min -12, max 12 gives range 24; (3 + 12) / 24 × 100 = 62.5, which
                // rounds to 63.
                binding.seekBar.progress = ((newDB.toFloat() - newMinDB) / newRange * 100.0f).roundToInt()
            binding.decibels = "${newDB}dB"
            dB = newDB
            maxDB = newMaxDB
            minDB = newMinDB
            range = newRange
        }
    }

    /**
     * Receives the dB value derived from a user's seek-bar move; it is supplied through the
     * seekBarListener binding attribute.
     */
    interface ValueChangeListener {
        fun onUserChangedValue(value: Int)
    }

}
