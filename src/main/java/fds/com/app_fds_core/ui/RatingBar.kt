/*
 * Five-star rating view whose stars are image cards from CardGridBinding. Clicking the nth card
 * fills images 1 to n, empties the rest, then reports n to onRatingBarChangeListener. The stars
 * are only redrawn on clicks, so before the first click the images show whatever the layout sets.
 */
package fds.com.app_fds_core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import layout.binding.CardGridBinding
import listeners.OnRatingBarChangeListener
import app.di2.DrawableIds.EMPTY
import app.di2.DrawableIds.FILLED

/**
 * A simple RatingBar which only supports a fixed five-star mode.
 */
class RatingBar @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view passed as parent; all the cards and images used below come from this
     * binding.
     */
    val binding: CardGridBinding = CardGridBinding.inflate(LayoutInflater.from(context), this)

    /**
     * When null, clicks still redraw the stars but no rating is reported.
     */
    var onRatingBarChangeListener: OnRatingBarChangeListener? = null

    init {
        binding.firstCard.setOnClickListener { onStar1Clicked(it) }
        binding.secondCard.setOnClickListener { onStar2Clicked(it) }
        binding.thirdCard.setOnClickListener { onStar3Clicked(it) }
        binding.fourthCard.setOnClickListener { onStar4Clicked(it) }
        binding.fifthCard.setOnClickListener { onStar5Clicked(it) }
    }

    /**
     * Images are updated before the listener runs, so a listener that reads the images sees the
     * new rating.
     */
    private fun onStar1Clicked(view: View) {
        updateStars(true, false, false, false, false)
        onRatingBarChangeListener?.onChange(1)
    }

    private fun onStar2Clicked(view: View) {
        updateStars(true, true, false, false, false)
        onRatingBarChangeListener?.onChange(2)
    }

    /**
     * Example: clicking the third card fills the first three images, empties the fourth and fifth,
     * and calls onChange(3).
     */
    private fun onStar3Clicked(view: View) {
        updateStars(true, true, true, false, false)
        onRatingBarChangeListener?.onChange(3)
    }

    private fun onStar4Clicked(view: View) {
        updateStars(true, true, true, true, false)
        onRatingBarChangeListener?.onChange(4)
    }

    private fun onStar5Clicked(view: View) {
        updateStars(true, true, true, true, true)
        onRatingBarChangeListener?.onChange(5)
    }

    /**
     * Each flag picks FILLED or EMPTY for one image, and all five images are set on every call, so
     * dropping the rating from 5 to 2 empties stars 3 to 5.
     */
    private fun updateStars(
            star1: Boolean,
            star2: Boolean,
            star3: Boolean,
            star4: Boolean,
            star5: Boolean
    ) {
        if (star1) {
            binding.firstImage.setImageResource(FILLED)
        } else {
            binding.firstImage.setImageResource(EMPTY)
        }
        if (star2) {
            binding.secondImage.setImageResource(FILLED)
        } else {
            binding.secondImage.setImageResource(EMPTY)
        }
        if (star3) {
            binding.thirdImage.setImageResource(FILLED)
        } else {
            binding.thirdImage.setImageResource(EMPTY)
        }
        if (star4) {
            binding.fourthImage.setImageResource(FILLED)
        } else {
            binding.fourthImage.setImageResource(EMPTY)
        }
        if (star5) {
            binding.fifthImage.setImageResource(FILLED)
        } else {
            binding.fifthImage.setImageResource(EMPTY)
        }
    }
}
