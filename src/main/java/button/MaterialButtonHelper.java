/*
 * Builds and updates a MaterialButton's layered background: a RippleDrawable whose content is an
 * InsetDrawable around a two-layer LayerDrawable. The public fields hold the style values, and
 * rebuildBackground reads them to create the drawables. The getters then pull the shapes back out
 * of rippleDrawable by fixed layer index so that later updates can restyle them in place. Each
 * getter returns null until rebuildBackground has run.
 */
package button;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import androidx.core.view.ViewCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;
import com.fenmedex.uehome.R;

public class MaterialButtonHelper {

    // 背景矩形的外框宽度
    public int strokeWidth;
    // 背景矩形的外框色
    public ColorStateList strokeColor;
    // 背景颜色
    public ColorStateList backgroundTint;
    public PorterDuff.Mode backgroundTintMode;
    // ripple颜色
    public ColorStateList rippleColor;
    // 海拔
    public int elevation;
    // 内层边框是否使用 colorSurface 颜色
    public boolean checked;
    // 背景矩形的内边距
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public int insetBottom;
    public int cornerRadius;

    public final MaterialButton materialButton;

    // 按钮形状样式
    public ShapeAppearanceModel shapeAppearanceModel;

    // 用于ripple的蒙版
    public Drawable maskDrawable;

    // 按钮背景使用的 RippleDrawable
    public LayerDrawable rippleDrawable;

    // 背景被外部覆盖时不再重建背景
    public boolean backgroundOverwritten;

    public boolean hasStroke;

    public boolean pressedState;

    public MaterialButtonHelper(MaterialButton materialButton, ShapeAppearanceModel shapeAppearanceModel) {
        backgroundOverwritten = false;
        hasStroke = false;
        pressedState = false;
        this.materialButton = materialButton;
        this.shapeAppearanceModel = shapeAppearanceModel;
    }

    /**
     * The ripple built in rebuildBackground has two layers, content and mask, so index 1 is the
     * mask. With more than two layers index 2 is returned, and with fewer than two the result is
     * null.
     */
    public Shapeable getRippleShape() {
        if (rippleDrawable == null || rippleDrawable.getNumberOfLayers() <= 1) {
            return null;
        } else if (rippleDrawable.getNumberOfLayers() > 2) {
            return (Shapeable) rippleDrawable.getDrawable(2);
        }
        return (Shapeable) rippleDrawable.getDrawable(1);
    }

    public MaterialShapeDrawable getBackgroundShape() {
        return getShape(false);
    }

    /**
     * Follows the nesting built by rebuildBackground. Ripple layer 0 is the InsetDrawable, and the
     * LayerDrawable inside it holds the inner shape at index 0 and the background shape at index
     * 1.
     */
    public final MaterialShapeDrawable getShape(boolean isInner) {
        if (rippleDrawable == null || rippleDrawable.getNumberOfLayers() <= 0) {
            return null;
        }

        // 获取第一个图层
        InsetDrawable insetDrawable = (InsetDrawable) rippleDrawable.getDrawable(0);
        // 在内容缩进区域中取真正的内容
        LayerDrawable layerDrawable = (LayerDrawable) insetDrawable.getDrawable();
        return (MaterialShapeDrawable) layerDrawable.getDrawable(!isInner ? 1 : 0);
    }

    public final MaterialShapeDrawable getInnerShape() {
        return getShape(true);
    }


    /**
     * Stores the model for future rebuilds and writes it into each existing layer, so the current
     * background changes shape without being rebuilt. Before the first rebuild, only the field
     * changes.
     */
    public void updateShapeAppearance(ShapeAppearanceModel newShapeAppearanceModel) {
        // 更新外调者的形状
        this.shapeAppearanceModel = newShapeAppearanceModel;
        // 更新背景层的形状
        if (getBackgroundShape() != null) {
            MaterialShapeDrawable shape = getBackgroundShape();
            shape.drawableState.shapeAppearanceModel = newShapeAppearanceModel;
            shape.invalidateSelf();
        }
        // 更新内层的形状
        if (getInnerShape() != null) {
            MaterialShapeDrawable shape = getInnerShape();
            shape.drawableState.shapeAppearanceModel = newShapeAppearanceModel;
            shape.invalidateSelf();
        }
        // 更新反馈层的形状
        if (getRippleShape() != null) {
            getRippleShape().setShapeAppearanceModel(newShapeAppearanceModel);
        }
    }

    /**
     * Changes the vertical insets and shifts the view's padding by the same amount. For example,
     * padding top 12, old insetTop 6 and new top 10 give a padding top of 12 + 10 - 6 = 16.
     */
    public final void updatePadding(int top, int bottom) {
        int start = ViewCompat.Api17Impl.getPaddingStart(materialButton);
        int paddingTop = materialButton.getPaddingTop();
        int end = ViewCompat.Api17Impl.getPaddingEnd(materialButton);
        int paddingBottom = materialButton.getPaddingBottom();
        int oldTop = insetTop;
        int oldBottom = insetBottom;
        insetBottom = bottom;
        insetTop = top;
        // When the background has been overwritten, only the fields and the padding change.
        if (!backgroundOverwritten) {
            rebuildBackground();
        }
        // 按内边距的变化量调整视图的上下 padding
        ViewCompat.Api17Impl
                .setPaddingRelative(materialButton,
                        start,
                        (paddingTop + top) - oldTop,
                        end,
                        (paddingBottom + bottom) - oldBottom);
    }

    /**
     * Recreates every drawable from the current fields and installs the ripple as the button's
     * background, replacing rippleDrawable and maskDrawable. Callers set the fields first and then
     * call this method.
     */
    public final void rebuildBackground() {
        // 按钮背景
        MaterialShapeDrawable backgroundMaterialShape = new MaterialShapeDrawable(shapeAppearanceModel);
        backgroundMaterialShape.initializeElevationOverlay(materialButton.getContext());

        // 设置按钮背景颜色
        backgroundMaterialShape.setTintList(backgroundTint);

        if (backgroundTintMode != null) {
            backgroundMaterialShape.setTintMode(backgroundTintMode);
        }
        // 设置按钮背景边框
        backgroundMaterialShape.setStroke(strokeWidth, strokeColor);

        // 内层，填充透明
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
        // The inner shape fills nothing and draws only a stroke of the same width, whose color
        // depends on checked.
        materialShapeDrawable.setTint(Color.TRANSPARENT);
        int compatibilityInnerStrokeColor = checked
                ? g4.a_2.l(materialButton, R.attr.colorSurface)
                : Color.TRANSPARENT;
        materialShapeDrawable.setStroke(strokeWidth, compatibilityInnerStrokeColor);

        // ripple 蒙版
        this.maskDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
        // -1 as an int color is opaque white; the mask only limits where the ripple is drawn.
        this.maskDrawable.setTint(-1);

        // 按钮反馈的颜色
        ColorStateList compatibilityChannelColor = c5.a_2.c(rippleColor);

        // The inner shape is drawn first and the background shape on top of it, and getShape
        // depends on this index order.
        LayerDrawable further = new LayerDrawable(new Drawable[]{materialShapeDrawable, backgroundMaterialShape});
        InsetDrawable insetDrawable = new InsetDrawable(further, insetLeft, insetTop, insetRight, insetBottom);
        // The assignment inside the call keeps rippleDrawable pointing at the drawable that was
        // installed, and the getters read that drawable.
        materialButton.setInternalBackground(
                rippleDrawable = new RippleDrawable(compatibilityChannelColor, insetDrawable, maskDrawable));

        // 设置海拔
        MaterialShapeDrawable currMaterialShape = getBackgroundShape();
        if (currMaterialShape != null) {
            currMaterialShape.p(elevation);
        }
    }

    // 刷新背景和内层的边框
    public final void refreshBackgroundTint() {
        // Nothing happens before the first rebuild, and the inner stroke is updated only when the
        // background shape exists.
        MaterialShapeDrawable
                // 按钮背景
                backgroundMaterialShape = getBackgroundShape(),
                // 内层
                innerBackgroundMaterialShape = getInnerShape();
        if (backgroundMaterialShape != null) {
            backgroundMaterialShape.setStroke(strokeWidth, strokeColor);
            if (innerBackgroundMaterialShape != null) {
                int
                        color = checked ? g4.a_2.l(materialButton, R.attr.colorSurface) : Color.TRANSPARENT;
                innerBackgroundMaterialShape.setStroke(strokeWidth, color);
            }
        }
    }
}
