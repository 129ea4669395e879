/*
 * Abstract base for objects that report an intrinsic size and draw into a DrawScope; subclasses
 * supply drawing and the alpha and color-filter setters. Layout-direction changes do nothing
 * unless a subclass overrides onLayoutDirectionChanged.
 */
package graphics.painter;

import S5.k_2;

import canvas.ColorFilter;

import drawing.DrawScope;

import layout.LayoutDirection;

public abstract class Painter {
    public float alpha = 1f;
    public ColorFilter colorFilter;
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;
    public k_2 shader;


    public abstract long getIntrinsicSize();

    public abstract void draw(DrawScope drawScope);

    public abstract void setAlpha(float alpha);

    public abstract void setColorFilter(ColorFilter colorFilter);

    public void onLayoutDirectionChanged(LayoutDirection layoutDirection) {
    }
}
