/*
 * Plain stand-in for OnFaceUnityControlListener of FaceUnity's beautycontrolview module, written for
 * this project. The beauty levels a control panel sets on a renderer (FURenderer implements it).
 * Levels are fractions, mostly from 0 to 1.
 */
package com.faceunity.beautycontrolview;

public interface OnFaceUnityControlListener {
    void onBlurLevelSelected(float level);

    void onALLBlurLevelSelected(float isAll);

    void onColorLevelSelected(float level);

    void onBeautySkinTypeSelected(float skinType);

    void onBeautyTeethSelected(float level);

    void onBrightEyesSelected(float level);

    void onCheekThinSelected(float level);

    void onChinLevelSelected(float level);

    void onEnlargeEyeSelected(float level);

    void onForeheadLevelSelected(float level);

    void onMouthShapeSelected(float level);

    void onThinNoseLevelSelected(float level);
}
