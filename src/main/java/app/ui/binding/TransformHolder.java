/*
 * Wraps either a set of layout views or a transform's keyframe animations behind one set of Object
 * fields, with layoutType recording which constructor filled them. For layoutType 2, animations
 * are created from TransformData, and listeners and a LayerRegistry are attached through
 * addUpdateListener and registerAnimatables. getMatrix or getMatrixAtProgress then combine the
 * current animated values into the single Matrix held in root. setValueCallback lets a caller
 * drive one channel with a callback, creating a constant animation when the data had none. Because
 * the view constructors fill the same fields, every field must be cast according to layoutType.
 */
package app.ui.binding;

import app.analytics2.ComponentHolder;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.android.moviecat.ui.custom.CustomSeekView;

import callback.ValueCallback;

import property.Property;

import java.util.Collections;

import keyframe.BaseKeyframeAnimation;
import keyframe.ListAnimation;
import keyframe.SeparateDimensionAnimation;
import keyframe.UpdateListener;
import keyframe.ValueAnimation;

import transform.TransformData;

import layer.LayerRegistry;

import value.FloatKeyframe;
import value.ScaleVector;

/**
 * Holds either the views of a layout (layoutType 0 or 1) or the animations of a transform (layoutType 2).
 */
public final class TransformHolder implements ViewBinding {
    /**
     * 0 and 1 come from the two view constructors and 2 from the TransformData one; getRoot
     * switches on it, and the animation methods cast fields to animation types, which only the
     * value-2 constructor stores.
     */
    public final int layoutType;
    /**
     * A RelativeLayout for type 0, a HorizontalScrollView for type 1, and for type 2 a Matrix that
     * getMatrix and getMatrixAtProgress reset and refill on every call.
     */
    public final Object root;
    /**
     * Typed Object because their content depends on layoutType: views for types 0 and 1; for type
     * 2, keyframe animations, or Matrix and float[9] scratch objects in the four skew helpers.
     * They are not final, since setValueCallback may later replace a null animation.
     */
    public Object startOpacity;
    public Object endOpacity;
    public Object skewMatrix;
    public Object skewInverseMatrix;
    public Object rotationMatrix;
    public Object matrixValues;
    public Object anchorPoint;
    public Object position;
    public Object scale;
    public Object rotation;
    public Object opacity;
    public Object skew;
    public Object skewAngle;

    /**
     * Type 0 stores a RelativeLayout root plus a nested binding and views in the generic fields;
     * field names bear no relation to what lands in them, so read values back by this same mapping
     * (for example, the seek bar from skewAngle and the first TextView from startOpacity).
     */
    public TransformHolder(RelativeLayout player, PanelBinding rightLock, LinearLayout scrollableTextView2, ImageView main, LinearLayout alpha, ImageView initialIntensityThreshold, ImageView curve, ImageView exposure, ImageView toneMapping, ComponentHolder effect, CustomSeekView seekbar, TextView texts, TextView loadSources, LinearLayout typefaceTypeValue) {
        this.layoutType = 0;
        this.root = player;
        this.skewMatrix = rightLock;
        this.skewInverseMatrix = scrollableTextView2;
        this.anchorPoint = main;
        this.rotationMatrix = alpha;
        this.position = initialIntensityThreshold;
        this.scale = curve;
        this.rotation = exposure;
        this.opacity = toneMapping;
        this.skew = effect;
        this.skewAngle = seekbar;
        this.startOpacity = texts;
        this.endOpacity = loadSources;
        this.matrixValues = typefaceTypeValue;
    }

    /**
     * Type 1 stores a HorizontalScrollView root and thirteen TextViews in argument order:
     * startOpacity, endOpacity, the four skew helpers, then anchorPoint through skewAngle.
     */
    public TransformHolder(HorizontalScrollView baselineLayoutView, TextView topOutline, TextView X, TextView Y, TextView baseline, TextView depth, TextView charText, TextView selectToolTop, TextView selectToolBottom, TextView selectToolLeft, TextView selectToolRight, TextView typefaceView, TextView font, TextView textLayoutShowXY) {
        this.layoutType = 1;
        this.root = baselineLayoutView;
        this.startOpacity = topOutline;
        this.endOpacity = X;
        this.skewMatrix = Y;
        this.skewInverseMatrix = baseline;
        this.rotationMatrix = depth;
        this.matrixValues = charText;
        this.anchorPoint = selectToolTop;
        this.position = selectToolBottom;
        this.scale = selectToolLeft;
        this.rotation = selectToolRight;
        this.opacity = typefaceView;
        this.skew = font;
        this.skewAngle = textLayoutShowXY;
    }

    /**
     * Type 2 builds one animation per channel present in the data; a channel the data lacks leaves
     * its field null, and every later method either checks for null or casts accordingly.
     */
    public TransformHolder(TransformData data) {
        super();
        this.layoutType = 2;
        this.root = new Matrix();
        if(data.anchorPoint == null) {
            this.anchorPoint = null;
        }
        else {
            this.anchorPoint = data.anchorPoint.createAnimation();
        }

        if(data.position == null) {
            this.position = null;
        }
        else {
            this.position = data.position.createAnimation();
        }

        if(data.scale == null) {
            this.scale = null;
        }
        else {
            this.scale = data.scale.createAnimation();
        }

        if(data.rotation == null) {
            this.rotation = null;
        }
        else {
            this.rotation = data.rotation.createAnimation();
        }

        ListAnimation skewAnimation;
        if(data.skew == null) {
            skewAnimation = null;
        }
        else {
            // Stored as ListAnimation because getMatrix reads skew through getFloatValue; the cast
            // throws here if the data creates any other animation type.
            skewAnimation = (ListAnimation)data.skew.createAnimation();
        }

        this.skew = skewAnimation;
        // The helper matrices and the nine-entry array are allocated only when skew is present (a
        // skew callback adds them later), and getMatrix touches them only inside its skew branch.
        if(skewAnimation != null) {
            this.skewMatrix = new Matrix();
            this.skewInverseMatrix = new Matrix();
            this.rotationMatrix = new Matrix();
            this.matrixValues = new float[9];
        }
        else {
            this.skewMatrix = null;
            this.skewInverseMatrix = null;
            this.rotationMatrix = null;
            this.matrixValues = null;
        }

        if(data.skewAngle == null) {
            this.skewAngle = null;
        }
        else {
            this.skewAngle = (ListAnimation)data.skewAngle.createAnimation();
        }

        // No else branch is needed: the field keeps its default null when the data has no opacity,
        // the same result the other channels reach explicitly.
        if(data.opacity != null) {
            this.opacity = data.opacity.createAnimation();
        }

        if(data.startOpacity == null) {
            this.startOpacity = null;
        }
        else {
            this.startOpacity = data.startOpacity.createAnimation();
        }

        if(data.endOpacity == null) {
            this.endOpacity = null;
        }
        else {
            this.endOpacity = data.endOpacity.createAnimation();
        }
    }

    /**
     * Attaches the same listener to every animation that exists, so a change in any channel, the
     * skew pair included, reaches one callback. Animations that setValueCallback creates
     * afterwards do not receive a listener from an earlier call.
     */
    public void addUpdateListener(UpdateListener listener)
    {
        if(this.opacity != null) {
            ((BaseKeyframeAnimation)this.opacity).addUpdateListener(listener);
        }

        if(this.startOpacity != null) {
            ((BaseKeyframeAnimation)this.startOpacity).addUpdateListener(listener);
        }

        if(this.endOpacity != null) {
            ((BaseKeyframeAnimation)this.endOpacity).addUpdateListener(listener);
        }

        if(this.anchorPoint != null) {
            ((BaseKeyframeAnimation)this.anchorPoint).addUpdateListener(listener);
        }

        if(this.position != null) {
            ((BaseKeyframeAnimation)this.position).addUpdateListener(listener);
        }

        if(this.scale != null) {
            ((BaseKeyframeAnimation)this.scale).addUpdateListener(listener);
        }

        if(this.rotation != null) {
            ((BaseKeyframeAnimation)this.rotation).addUpdateListener(listener);
        }

        if(this.skew != null) {
            ((ListAnimation)this.skew).addUpdateListener(listener);
        }

        if(this.skewAngle != null) {
            ((ListAnimation)this.skewAngle).addUpdateListener(listener);
        }
    }

    /**
     * Builds translate(position) · rotate · skew · scale · translate(−anchor) by pre-multiplying
     * in that order, so a point is first moved by minus the anchor, then scaled, skewed and
     * rotated, and finally placed at position. Example: with anchor (10,10), scale (2,2), position
     * (50,0) and no rotation or skew, point (20,10) becomes (10,0), then (20,0), then (70,0).
     */
    public Matrix getMatrix()
    {
        Matrix skewMatrixCopy = (Matrix)this.skewMatrix;
        Matrix rotationMatrixCopy = (Matrix)this.rotationMatrix;
        Matrix skewInverseMatrixCopy = (Matrix)this.skewInverseMatrix;
        float[] matrixValuesCopy = (float[])this.matrixValues;
        Matrix root = (Matrix)this.root;
        root.reset();
        if(this.position != null) {
            // A null position value or a zero offset leaves the matrix untouched instead of adding
            // an identity translation.
            PointF positionValue = (PointF)((BaseKeyframeAnimation)this.position).getValue();
            if(positionValue != null) {
                if((positionValue.x != 0f) || (positionValue.y != 0f)) {
                    root.preTranslate(positionValue.x, positionValue.y);
                }
            }
        }

        if(this.rotation != null) {
            float rotationValue;
            // A ValueAnimation, as setValueCallback creates, yields a boxed Float, while keyframed
            // rotation is read as a primitive through ListAnimation; any other type fails the
            // cast.
            if((this.rotation instanceof ValueAnimation)) {
                rotationValue = ((Float)((BaseKeyframeAnimation)this.rotation).getValue()).floatValue();
            }
            else {
                rotationValue = ((ListAnimation)this.rotation).getFloatValue();
            }

            if(rotationValue != 0f) {
                root.preRotate(rotationValue);
            }
        }

        // Skew is applied as rotate(angle) * skew * rotate(-angle)
        if(this.skew != null) {
            // The angle fed to cos and sin is 90° minus skewAngle, so the defaults 0 and 1 used
            // without a skewAngle match an angle of 90°; a skewAngle of 90 gives angle 0, so cos 1
            // and sin 0.
            float cosAngle = this.skewAngle == null ? 0f : ((float)Math.cos(Math.toRadians(-((ListAnimation)this.skewAngle).getFloatValue() + 90f)));
            float sinAngle = this.skewAngle == null ? 1f : ((float)Math.sin(Math.toRadians(-((ListAnimation)this.skewAngle).getFloatValue() + 90f)));
            float skewTangent = ((float)Math.tan(Math.toRadians(((ListAnimation)this.skew).getFloatValue())));
            // Each fill starts from zeros, so entries 2, 5, 6 and 7 (translation and perspective)
            // stay 0 and only the 2×2 part and the final 1 are set.
            this.resetMatrixValues();
            matrixValuesCopy[0] = cosAngle;
            matrixValuesCopy[1] = sinAngle;
            matrixValuesCopy[3] = -sinAngle;
            matrixValuesCopy[4] = cosAngle;
            matrixValuesCopy[8] = 1f;
            skewMatrixCopy.setValues(matrixValuesCopy);
            this.resetMatrixValues();
            matrixValuesCopy[0] = 1f;
            matrixValuesCopy[3] = skewTangent;
            matrixValuesCopy[4] = 1f;
            matrixValuesCopy[8] = 1f;
            skewInverseMatrixCopy.setValues(matrixValuesCopy);
            this.resetMatrixValues();
            matrixValuesCopy[0] = cosAngle;
            matrixValuesCopy[1] = -sinAngle;
            matrixValuesCopy[3] = sinAngle;
            matrixValuesCopy[4] = cosAngle;
            matrixValuesCopy[8] = 1f;
            rotationMatrixCopy.setValues(matrixValuesCopy);
            // Chained in place: skewInverseMatrix becomes shear·first, rotationMatrix becomes
            // itself times that, and the product is applied to root. Example with no skewAngle and
            // skew 45°: cos about 0, sin 1 and tan 1 give [0 1; −1 0], [1 0; 1 1] and [0 −1; 1 0],
            // whose product is [1 −1; 0 1], so a point (x, y) maps to (x − y, y).
            skewInverseMatrixCopy.preConcat(skewMatrixCopy);
            rotationMatrixCopy.preConcat(skewInverseMatrixCopy);
            root.preConcat(rotationMatrixCopy);
        }

        // A scale of (1,1) is skipped as an identity.
        if(this.scale != null) {
            ScaleVector scaleValue = (ScaleVector)((BaseKeyframeAnimation)this.scale).getValue();
            if((scaleValue.x != 1f) || (scaleValue.y != 1f)) {
                root.preScale(scaleValue.x, scaleValue.y);
            }
        }

        // Translating by the negated anchor moves the anchor point to the origin, so the rotation,
        // skew and scale applied above act around it.
        if(this.anchorPoint != null) {
            PointF anchorValue = (PointF)((BaseKeyframeAnimation)this.anchorPoint).getValue();
            if((anchorValue.x != 0f) || (anchorValue.y != 0f)) {
                root.preTranslate(-anchorValue.x, -anchorValue.y);
            }
        }

        // The returned Matrix is the shared root; the next getMatrix or getMatrixAtProgress call
        // overwrites it, so a caller that needs to keep a result must copy it.
        return root;
    }

    /**
     * Blends from the identity toward the current transform by progress, leaving out skew and the
     * anchor translation: position scales linearly, scale exponentially, and rotation linearly
     * about the anchor as pivot. At progress 0 the result is the identity; at 1 it carries the
     * full offset, scale and rotation.
     */
    public Matrix getMatrixAtProgress(float progress)
    {
        Matrix root = (Matrix)this.root;
        PointF value = null;
        PointF positionValue = this.position == null ? null : (PointF)((BaseKeyframeAnimation)this.position).getValue();
        ScaleVector scaleValue = this.scale == null ? null : ((ScaleVector)((BaseKeyframeAnimation)this.scale).getValue());
        root.reset();
        if(positionValue != null) {
            root.preTranslate(positionValue.x * progress, positionValue.y * progress);
        }

        if(scaleValue != null) {
            // Raising scale to the power of progress keeps the blend multiplicative: scale 4 gives
            // 2 at progress 0.5 and 1 at progress 0.
            root.preScale(((float)Math.pow(((double)scaleValue.x), ((double)progress))), ((float)Math.pow(((double)scaleValue.y), ((double)progress))));
        }

        if(this.rotation != null) {
            float rotationValue = ((Float)((BaseKeyframeAnimation)this.rotation).getValue()).floatValue();
            BaseKeyframeAnimation anchorPoint = (BaseKeyframeAnimation)this.anchorPoint;
            if(anchorPoint != null) {
                value = (PointF)anchorPoint.getValue();
            }

            float fpivotX = value == null ? 0f : value.x;
            float fpivotY = value == null ? 0f : value.y;
            // Without an anchor the pivot is the origin; for example, rotation 90 at progress 0.5
            // turns 45° about the anchor point.
            root.preRotate(rotationValue * progress, fpivotX, fpivotY);
        }

        return root;
    }

    /**
     * Type 0 returns the RelativeLayout; every other type takes the default branch, which casts
     * root to HorizontalScrollView.
     */
    @Override public View getRoot() {
        switch(this.layoutType) {
            case 0: {
                return ((RelativeLayout)this.root);
            }
            default: {
                return ((HorizontalScrollView)this.root);
            }
        }
    }

    /**
     * Hands all nine animation fields to the registry in a fixed order, including those left null
     * when the data lacked that channel.
     */
    public void registerAnimatables(LayerRegistry registry)
    {
        registry.addAnimation(((BaseKeyframeAnimation)this.opacity));
        registry.addAnimation(((BaseKeyframeAnimation)this.startOpacity));
        registry.addAnimation(((BaseKeyframeAnimation)this.endOpacity));
        registry.addAnimation(((BaseKeyframeAnimation)this.anchorPoint));
        registry.addAnimation(((BaseKeyframeAnimation)this.position));
        registry.addAnimation(((BaseKeyframeAnimation)this.scale));
        registry.addAnimation(((BaseKeyframeAnimation)this.rotation));
        registry.addAnimation(((ListAnimation)this.skew));
        registry.addAnimation(((ListAnimation)this.skewAngle));
    }

    /**
     * Zeroes the nine-entry scratch array, which must already exist; it is allocated only once a
     * skew animation exists.
     */
    public void resetMatrixValues() {
        int i;
        for(i = 0; i < 9; ++i) {
            ((float[])this.matrixValues)[i] = 0f;
        }
    }

    /**
     * Routes a callback to the channel named by property: an existing animation gets the callback,
     * and a missing one is replaced by a ValueAnimation with a neutral start (origin point,
     * default ScaleVector, rotation 0, opacity 100). Returns true when a channel took the
     * callback. POSITION_X and POSITION_Y apply only when position is a
     * SeparateDimensionAnimation; otherwise they fail every later test and, not being SKEW_ANGLE,
     * return false.
     */
    public boolean setValueCallback(ValueCallback callback, Object property)
    {
        Float defaultOpacity = 100f;
        Float zero = 0f;
        if(property == Property.ANCHOR_POINT) {
            BaseKeyframeAnimation anchorPoint = (BaseKeyframeAnimation)this.anchorPoint;
            if(anchorPoint == null) {
                this.anchorPoint = new ValueAnimation(callback, new PointF());
            }
            else {
                anchorPoint.setValueCallback(callback);
            }
        }
        else if(property == Property.POSITION) {
            BaseKeyframeAnimation position = (BaseKeyframeAnimation)this.position;
            if(position == null) {
                this.position = new ValueAnimation(callback, new PointF());
            }
            else {
                position.setValueCallback(callback);
            }
        }
        else if((property == Property.POSITION_X) && ((((BaseKeyframeAnimation)this.position) instanceof SeparateDimensionAnimation))) {
            ((SeparateDimensionAnimation)((BaseKeyframeAnimation)this.position)).xCallback = callback;
        }
        else if((property == Property.POSITION_Y) && ((((BaseKeyframeAnimation)this.position) instanceof SeparateDimensionAnimation))) {
            ((SeparateDimensionAnimation)((BaseKeyframeAnimation)this.position)).yCallback = callback;
        }
        else if(property == Property.SCALE) {
            BaseKeyframeAnimation scale = (BaseKeyframeAnimation)this.scale;
            if(scale == null) {
                this.scale = new ValueAnimation(callback, new ScaleVector());
            }
            else {
                scale.setValueCallback(callback);
            }
        }
        else if(property == Property.ROTATION) {
            BaseKeyframeAnimation rotation = (BaseKeyframeAnimation)this.rotation;
            if(rotation == null) {
                this.rotation = new ValueAnimation(callback, zero);
            }
            else {
                rotation.setValueCallback(callback);
            }
        }
        else if(property == Integer.valueOf(3)) {
            BaseKeyframeAnimation opacity = (BaseKeyframeAnimation)this.opacity;
            if(opacity == null) {
                this.opacity = new ValueAnimation(callback, 100);
            }
            else {
                opacity.setValueCallback(callback);
            }
        }
        else if(property == Property.START_OPACITY) {
            BaseKeyframeAnimation startOpacity = (BaseKeyframeAnimation)this.startOpacity;
            if(startOpacity == null) {
                this.startOpacity = new ValueAnimation(callback, defaultOpacity);
            }
            else {
                startOpacity.setValueCallback(callback);
            }
        }
        else if(property == Property.END_OPACITY) {
            BaseKeyframeAnimation endOpacity = (BaseKeyframeAnimation)this.endOpacity;
            if(endOpacity == null) {
                this.endOpacity = new ValueAnimation(callback, defaultOpacity);
            }
            else {
                endOpacity.setValueCallback(callback);
            }
        }
        else if(property == Property.SKEW) {
            ListAnimation skew1 = (ListAnimation)this.skew;
            if(skew1 == null) {
                // A single keyframe of 0 gives a constant skew that the callback then overrides.
                skew1 = new ListAnimation(Collections.singletonList(new FloatKeyframe(zero)));
                this.skew = skew1;
                // getMatrix's skew branch works in these; the constructor made them only for skew
                // data.
                this.skewMatrix = new Matrix();
                this.skewInverseMatrix = new Matrix();
                this.rotationMatrix = new Matrix();
                this.matrixValues = new float[9];
            }

            skew1.setValueCallback(callback);
        }
        else {
            // Any property not matched above ends here and reports false without changing any
            // field.
            if(property != Property.SKEW_ANGLE) {
                return false;
            }

            ListAnimation skewAngle = (ListAnimation)this.skewAngle;
            if(skewAngle == null) {
                // Same single-zero-keyframe default as skew, but with no helper matrices, since
                // getMatrix uses them only when skew itself is present.
                skewAngle = new ListAnimation(Collections.singletonList(new FloatKeyframe(zero)));
                this.skewAngle = skewAngle;
            }

            skewAngle.setValueCallback(callback);
        }

        return true;
    }
}
