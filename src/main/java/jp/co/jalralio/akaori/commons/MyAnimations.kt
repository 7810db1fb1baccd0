/*
 * Fades a view's alpha with an ObjectAnimator, using a start delay and an end callback. Each call
 * builds and starts a new animator, and the class keeps no state between calls.
 */
package jp.co.jalralio.akaori.commons

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View

class MyAnimations {
    /**
     * Fades the view's alpha from one value to the other after the delay. The view keeps the final
     * alpha, and finish runs when the fade ends.
     */
    fun alpha(view: View, from: Float, to: Float, duration: Long, delay: Long, finish: () -> Unit) {
        val animator = ObjectAnimator.ofFloat(view, "alpha", from, to)
        animator.duration = duration
        animator.startDelay = delay
        animator.addListener(object : AnimatorListenerAdapter() {
            // The platform also calls this after a cancel, so finish runs whether the fade
            // completes or is cancelled.
            override fun onAnimationEnd(animation: Animator) {
                finish()
            }
        })
        animator.start()
    }
}
