package py.com.abc.abctv.utils;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.animation.BounceInterpolator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import timber.log.Timber;

public class LiveChatRecyclerAnimator extends SimpleItemAnimator {

    /**
     * Needed to inflate the animator resources.
     */
    Context context;

    public LiveChatRecyclerAnimator(Context context) {
        this.context = context;
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {

        // Started here rather than queued for runPendingAnimations; it runs for 600 ms with a
        // bounce. At the end RecyclerView is told, so that it can detach and recycle the view, and
        // the view is made opaque again for reuse.
        Animator animator= AnimatorInflater.loadAnimator(context, android.R.animator.fade_out);

        animator.setInterpolator(new BounceInterpolator());
        animator.setTarget(holder.itemView);
        animator.setDuration(600);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dispatchRemoveFinished(holder);
                holder.itemView.setAlpha(1);
            }
        });
        animator.start();

        Timber.i("Animation en curso");
        return true;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {

        // Added items fade in with the same timing as removals; RecyclerView is told at the end.
        Animator animator= AnimatorInflater.loadAnimator(context, android.R.animator.fade_in);
        animator.setInterpolator(new BounceInterpolator());
        animator.setTarget(holder.itemView);
        animator.setDuration(600);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dispatchAddFinished(holder);
            }
        });
        animator.start();

        Timber.i("Animation en curso");
        return true;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        // Returning false tells RecyclerView that no animation was scheduled, so moves and changes
        // run without one.
        return false;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromLeft, int fromTop, int toLeft, int toTop) {
        return false;
    }

    @Override
    public void runPendingAnimations() {

    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {

    }

    @Override
    public void endAnimations() {

    }

    @Override
    public boolean isRunning() {
        return false;
    }
}
