/*
 * Holds the fixed description of a positioned shape: a name, an animatable position and size, an
 * animatable radius and a hidden flag, all set once by the constructor. createContent turns this
 * model into a ShapeContent bound to the given drawable and context. It passes this object along,
 * so that content can read the values through the getters.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;

public class PositionedShape implements ContentModel {
    private final String name;
    private final AnimatableValue<PointF, PointF> position;
    private final AnimatableSize size;
    private final AnimatableFloat radius;
    private final boolean hidden;

    public PositionedShape(String name, AnimatableValue<PointF, PointF> position, AnimatableSize size, AnimatableFloat radius, boolean hidden) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.radius = radius;
        this.hidden = hidden;
    }

    @Override
    public Content createContent(LottieDrawable drawable, ContentContext contentContext) {
        // A new ShapeContent is built on every call; nothing is cached here.
        return new ShapeContent(drawable, contentContext, this);
    }

    public AnimatableFloat getRadius() {
        return radius;
    }

    public String getName() {
        return name;
    }

    public AnimatableValue<PointF, PointF> getPosition() {
        return position;
    }

    public AnimatableSize getSize() {
        return size;
    }

    public boolean isHidden() {
        return hidden;
    }

    @Override
    public String toString() {
        return StringTable.get("")
                + position
                + StringTable.get("")
                + size
                + "}";
    }
}
