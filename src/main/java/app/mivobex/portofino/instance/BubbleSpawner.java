/*
 * Spawns one bubble per drawable around the effect's anchor view, at a random angle and radius,
 * one every intervalMs. Each bubble is an ImageView placed with a circle constraint and added to
 * the container. A GlobalLayoutAnimator starts the bubble's animation once the view has been laid
 * out.
 */
package app.mivobex.portofino.instance;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public class BubbleSpawner implements Runnable {

    public final BubbleEffect outerInstance;

    public BubbleSpawner(BubbleEffect outerInstance) {
        this.outerInstance = outerInstance;
    }

    @Override
    public void run() {
        // The inner runnable reposts itself after each bubble, so the loop runs until remaining
        // reaches 0 and then stops without posting again.
        outerInstance.handler.post(new Runnable() {
            @Override
            public void run() {
                BubbleEffect instance = BubbleSpawner.this.outerInstance;
                if (instance.remaining > 0) {
                    // Drawables are used from the end of the list backwards, at index remaining -
                    // 1.
                    Drawable drawable = instance.drawables.get(instance.remaining - 1);
                    int angle = instance.random.nextInt(360);
                    ImageView bubble = new ImageView(instance.context);
                    bubble.setImageDrawable(drawable);
                    ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(instance.bubbleSize, instance.bubbleSize);
                    params.circleConstraint = instance.anchorView.getId();
                    params.circleAngle = (float) angle;
                    int radius = instance.maxRadius;
                    // maxRadius must not be below minRadius, or nextInt throws on the negative
                    // bound; for example, min 300 and max 600 give a radius from 300 to 599.
                    if (instance.minRadius != radius) {
                        radius = instance.minRadius + instance.random.nextInt(radius - instance.minRadius);
                    }
                    params.circleRadius = radius;
                    bubble.setLayoutParams(params);
                    instance.container.addView(bubble);
                    // Waiting for a layout pass means the bubble's position and size are known
                    // before createAnimator measures them.
                    bubble.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutAnimator(instance, bubble));
                    --instance.remaining;
                    instance.handler.postDelayed(this, instance.intervalMs);
                }

            }
        });

    }
}
