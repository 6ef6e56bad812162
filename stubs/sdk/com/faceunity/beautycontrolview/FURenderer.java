/*
 * Plain stand-in for FURenderer of FaceUnity's beautycontrolview module, written for this project.
 * There is no FaceUnity engine: loadItems hands authpack's licence to the engine's setup, which
 * has no engine here that could check it and so refuses it: no items are loaded. The beauty levels
 * set through OnFaceUnityControlListener are kept, and onDrawFrame hands the camera texture on
 * unchanged.
 */
package com.faceunity.beautycontrolview;

import android.content.Context;

public class FURenderer implements OnFaceUnityControlListener {
    private boolean mItemsLoaded;
    private float mBlurLevel;
    private float mAllBlur;
    private float mColorLevel;
    private float mSkinType;
    private float mTeethLevel;
    private float mBrightEyesLevel;
    private float mCheekThin;
    private float mChinLevel;
    private float mEnlargeEye;
    private float mForeheadLevel;
    private float mMouthShape;
    private float mThinNoseLevel;

    private FURenderer() {
    }

    public void loadItems() {
        mItemsLoaded = setup(authpack.A());
    }

    /**
     * The engine's setup with its licence. No engine here can check one, so it is refused.
     */
    private static boolean setup(byte[] licence) {
        return false;
    }

    public void destroyItems() {
        mItemsLoaded = false;
    }

    /**
     * Returns the input texture: nothing is drawn over it.
     */
    public int onDrawFrame(int texId, int texWidth, int texHeight, float[] transformMatrix) {
        return texId;
    }

    @Override
    public void onBlurLevelSelected(float level) {
        // The levels are only stored here; the real renderer applies them to the frames it draws.
        mBlurLevel = level;
    }

    @Override
    public void onALLBlurLevelSelected(float isAll) {
        mAllBlur = isAll;
    }

    @Override
    public void onColorLevelSelected(float level) {
        mColorLevel = level;
    }

    @Override
    public void onBeautySkinTypeSelected(float skinType) {
        mSkinType = skinType;
    }

    @Override
    public void onBeautyTeethSelected(float level) {
        mTeethLevel = level;
    }

    @Override
    public void onBrightEyesSelected(float level) {
        mBrightEyesLevel = level;
    }

    @Override
    public void onCheekThinSelected(float level) {
        mCheekThin = level;
    }

    @Override
    public void onChinLevelSelected(float level) {
        mChinLevel = level;
    }

    @Override
    public void onEnlargeEyeSelected(float level) {
        mEnlargeEye = level;
    }

    @Override
    public void onForeheadLevelSelected(float level) {
        mForeheadLevel = level;
    }

    @Override
    public void onMouthShapeSelected(float level) {
        mMouthShape = level;
    }

    @Override
    public void onThinNoseLevelSelected(float level) {
        mThinNoseLevel = level;
    }

    public static class Builder {
        /**
         * This stub ignores the context, which the real Builder keeps to load the engine's files.
         */
        public Builder(Context context) {
        }

        public FURenderer build() {
            return new FURenderer();
        }
    }
}
