/*
 * Stand-in for BasePopup's AnimationHelper (io.github.razerdp:BasePopup is not served by Maven
 * Central here): builds a popup's show animation, with only the members this app calls.
 */
package razerdp.util.animation;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public final class AnimationHelper {
    private static final long DURATION = 300;

    private AnimationHelper() {
    }

    public static Builder asAnimation() {
        return new Builder();
    }

    public static final class Builder {
        private Direction direction;

        private Builder() {
        }

        public Builder withDirection(Direction direction) {
            this.direction = direction;
            return this;
        }

        /** An animation that brings the popup in from its direction's edge. */
        public Animation toShow() {
            float fromY = direction == Direction.BOTTOM ? 1f : 0f;
            Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, fromY,
                    Animation.RELATIVE_TO_SELF, 0f);
            animation.setDuration(DURATION);
            return animation;
        }
    }
}
