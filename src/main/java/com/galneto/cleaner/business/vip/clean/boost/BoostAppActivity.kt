/*
 * Shows a boost screen where two image sequences play side by side, a slow one in the before view
 * and a fast one in the after view, each driving its own progress bar, and shows the app count
 * from the latest boost result. The activity inflates its binding lazily, wires the score and VIP
 * buttons and logs show and close events. A private controller registers two lifecycle-aware
 * dispatchers that start on ON_START and cancel on ON_STOP, and it restarts both only once both
 * have ended, so they loop together. The last result sits in a companion field so onRestart can
 * repaint the count, and onDestroy cancels the scan and clears that field.
 */
package com.galneto.cleaner.business.vip.clean.boost

import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import boost.BoostManager
import boost.BoostResult
import com.clean.aqqlws.R
import com.clean.sdk.boost.BaseBoostLogicActivity
import com.galneto.cleaner.databinding.ActivityBoostAppGuidBinding
import extensions.visibleOrGone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import stats.StatisticsManager
import mainthread.MainThreadPoster

class BoostAppActivity : BaseBoostLogicActivity() {
    private val bindingLazy = lazy {
        ActivityBoostAppGuidBinding.inflate(layoutInflater)
    }
    private val binding get() = bindingLazy.value

    override fun onCreateContent(savedInstanceState: Bundle?) {
        super.onCreateContent(savedInstanceState)
        setContentView(binding.root)
        initView()
        // The instance is not stored; it is built for its init block, which registers both
        // dispatchers as lifecycle observers.
        BoostAnimationController(this, binding)
        binding.guideBoostAppCountDetails.setOnClickListener {
            Route.with(this).launch()
                .jumpScore()
        }
        binding.vipBoostBtn.setOnClickListener {
            Route.with(this).launch().jumpVip()
        }
        StatisticsManager.getInstance().onEvent(
            "speed_page",
            "speed_page_show"
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
        StatisticsManager.getInstance().onEvent(
            "speed_page",
            "speed_page_close"
        )
    }

    private class BoostAnimationController(
        private val activity: BaseBoostLogicActivity,
        private val binding: ActivityBoostAppGuidBinding
    ) {
        private val iconResIds = listOf(
            R.drawable.icon_vip_boot_guide_1,
            R.drawable.icon_vip_boot_guide_2,
            R.drawable.icon_vip_boot_guide_3,
            R.drawable.icon_vip_boot_guide_4,
            R.drawable.icon_vip_boot_guide_5,
            R.drawable.icon_vip_boot_guide_6,
            R.drawable.icon_vip_boot_guide_7,
            R.drawable.icon_vip_boot_guide_8,
            R.drawable.icon_vip_boot_guide_9,
            R.drawable.icon_vip_boot_guide_10
        )

        /**
         * Each flag is cleared by its dispatcher's onStart and set by its onEnd, so a replay waits
         * for the slower sequence.
         */
        private var beforeFinished = false
        private var afterFinished = false

        /**
         * One run of the after sequence takes 10 frames × 100 ms plus the 1 s hold, about 2 s. The
         * before sequence takes 10 × 250 ms plus 1 s, about 3.5 s, so after usually finishes first
         * and waits.
         */
        private val afterAnimation = AnimationDispatcher(
            scope = activity.lifecycleScope,
            frames = iconResIds.map { AnimationFrame(it, 100) },
            imageView = binding.after,
            onStart = { afterFinished = false },
            onEnd = {
                afterFinished = true
                MainThreadPoster.postDelayed({ replayWhenBothFinished() }, 0)
            },
            onProgress = {
                binding.guideBoostAppVs2Progress.progress = it
            }
        )

        private val beforeAnimation = lazy {
            AnimationDispatcher(
                scope = activity.lifecycleScope,
                frames = iconResIds.map { AnimationFrame(it, 250) },
                imageView = binding.before,
                onStart = { beforeFinished = false },
                onEnd = {
                    beforeFinished = true
                    MainThreadPoster.postDelayed({ replayWhenBothFinished() }, 0)
                },
                onProgress = {
                    binding.guideBoostAppVs1Progress.progress = it
                }
            )
        }

        init {
            // Each dispatcher starts on every ON_START, so returning to the foreground restarts
            // both sequences from their first frame.
            activity.lifecycle.addObserver(beforeAnimation.value)
            activity.lifecycle.addObserver(afterAnimation)
        }

        // Replays both animations once both of them have run to the end
        private fun replayWhenBothFinished() {
            // start() relaunches from frame one, and each dispatcher's onStart clears its own flag
            // again.
            if (beforeFinished && afterFinished) {
                beforeAnimation.value.start()
                afterAnimation.start()
            }
        }
    }

    private class AnimationDispatcher(
        private val scope: CoroutineScope,
        private val frames: List<AnimationFrame>,
        private val imageView: ImageView,
        private val onStart: () -> Unit,
        private val onEnd: () -> Unit,
        private val onProgress: (Int) -> Unit
    ) : LifecycleEventObserver {
        private var job: Job? = null

        fun start() {
            // Shows each frame in turn while reporting progress, then waits a second before finishing
            job = scope.launch(Dispatchers.Main) {
                onStart()
                frames.forEachIndexed { index, frame ->
                    val progress = ((index + 1) * 1.0 / frames.size * 100).toInt()
                    onProgress(progress)
                    imageView.setImageResource(frame.resId)
                    delay(frame.durationMs)
                }
                // Keeps the last frame on screen for one second before reporting the end.
                delay(1000)
                onEnd()
            }
        }

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_START) {
                start()
            } else if (event == Lifecycle.Event.ON_STOP) {
                // Cancelling during a delay ends the coroutine there, so onEnd never runs for that
                // pass and the finished flag is not set.
                job?.cancel()
            }
        }
    }

    private class AnimationFrame(val resId: Int, val durationMs: Long)

    companion object {
        /**
         * Shared by all instances, so the value outlives a single activity until onDestroy clears
         * it.
         */
        private var lastResult: BoostResult? = null
    }

    override fun onDestroy() {
        super.onDestroy()
        BoostManager.getInstance().client?.cancelScan()
        lastResult = null
    }

    override fun onRestart() {
        super.onRestart()
        // Repaints the count from the stored result when the activity comes back after being
        // stopped.
        lastResult?.let { binding.guideBoostAppCount.text = it.getAppCount().toString() }
    }

    override fun onTimeUpdate(time: Long) {
    }

    override fun onBoostFinished() {

    }

    override fun onBoostResult(result: BoostResult) {
        // Stored so onRestart can restore the count; the details link is revealed only after a
        // result arrives.
        lastResult = result
        binding.guideBoostAppCount.text = result.getAppCount().toString()
        binding.guideBoostAppCountDetails.visibleOrGone()
    }
}
