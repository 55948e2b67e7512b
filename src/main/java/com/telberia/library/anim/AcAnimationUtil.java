package com.telberia.library.anim;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.telberia.library.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 动画操作
 * 由{@link AnimationUtils} {@link Animation} 封装
 * 描述: 所有自定义的动画效果请写在这里 <br>
 */
public class AcAnimationUtil {


    private static final String TAG = AcAnimationUtil.class.getSimpleName();


    /**
     * Same uptime clock Animation uses for its start and frame times, so values passed to
     * setStartTime line up with drawing.
     */
    public static long currentAnimationTimeMillis() {
        return SystemClock.uptimeMillis();
    }


    /**
     * 从控件所在位置移动到控件的底部
     */
    public static TranslateAnimation moveToViewBottom() {
        return moveToViewBottom(500);
    }

    /**
     * 移动到控件的底部
     */
    public static TranslateAnimation moveToViewBottom(long duration) {
        // RELATIVE_TO_SELF values are fractions of the view's own size: Y goes from 0 to 1.0, so a
        // 200 px tall view moves down 200 px and ends just below its laid-out position.
        TranslateAnimation mHiddenAction = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF,
                0.0f,
                TranslateAnimation.RELATIVE_TO_SELF,
                0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1.0f);
        mHiddenAction.setDuration(duration);

        return mHiddenAction;
    }

    /**
     * 从控件的底部移动到控件所在位置
     */
    public static TranslateAnimation moveToViewLocation() {
        return moveToViewLocation(500);
    }

    /**
     * 从控件的底部移动到控件所在位置
     */
    public static TranslateAnimation moveToViewLocation(long duration) {
        // Reverse of moveToViewBottom: starts one own height below and ends at the laid-out
        // position.
        TranslateAnimation mHiddenAction = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF,
                0.0f,
                TranslateAnimation.RELATIVE_TO_SELF,
                0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setDuration(duration);

        return mHiddenAction;
    }

    /**
     * 渐显动画
     * 主要是alpha
     */
    public static AlphaAnimation moveToViewAlpha0() {
        // Fades in from fully transparent to opaque over 2000 ms.
        return moveToViewAlpha0(0.0f, 1.0f, 2000);
    }

    /**
     * 渐显动画
     * 主要是alpha
     */
    public static AlphaAnimation moveToViewAlpha0(float fromAlpha, float toAlpha
            , long duration) {
        AlphaAnimation animation = new AlphaAnimation(fromAlpha, toAlpha);
        animation.setDuration(duration);
        // Keeps the final alpha after the end; without it the view jumps back to fromAlpha.
        animation.setFillAfter(true);

        return animation;

    }


    /**
     * 左右抖动
     *
     * @param context 上下文
     * @param id int 动画资源
     * @return Animation 抖动效果 默认一次
     * @throws Resources.NotFoundException 资源未找到
     */
    public static Animation shakeView(Context context, int id) throws Resources.NotFoundException {
        XmlResourceParser parser = null;
        try {
            parser = context.getResources().getAnimation(id);
            return createAnimationFromXml(context, (XmlPullParser) parser);
        } catch (XmlPullParserException e) {
            // Parse and read failures both surface as NotFoundException carrying the id in hex,
            // e.g. id 255 gives "#0xff", with the original exception kept as the cause.
            Resources.NotFoundException ex = new Resources.NotFoundException("Can\'t load animation resource ID #0x" + Integer.toHexString(id));
            ex.initCause(e);
            throw ex;
        } catch (IOException e) {
            Resources.NotFoundException ex = new Resources.NotFoundException("Can\'t load animation resource ID #0x" + Integer.toHexString(id));
            ex.initCause(e);
            throw ex;
        } finally {
            // Runs on every path, including success, so the parser is closed only after parsing
            // has finished.
            if(parser != null) {
                parser.close();
            }

        }
    }

    /**
     *
     * @param c Context 上下文
     * @param res XmlPullParser 动画的资源文件 [like: .xml]
     * @return Animation 动画效果
     * @throws XmlPullParserException 解析失败
     * @throws IOException 读取失败
     */
    private static Animation createAnimationFromXml(Context c, XmlPullParser res) throws XmlPullParserException, IOException {
        // The AttributeSet follows the parser's current position, so each animation constructor
        // reads the attributes of its own start tag.
        return createAnimationFromXml(c, res, (AnimationSet)null, Xml.asAttributeSet(res));
    }

    /**
     *
     * @param c Context 上下文
     * @param parser XmlPullParser 动画的资源文件 [like: .xml]
     * @param pat AnimationSet 解析后的效果
     * @param attrs AttributeSet 属性
     * @return Animation
     * @throws XmlPullParserException 解析失败
     * @throws IOException 读取失败
     */
    private static Animation createAnimationFromXml(Context c, XmlPullParser parser, AnimationSet pat, AttributeSet attrs) throws XmlPullParserException, IOException {
        Object anim = null;
        int depth = parser.getDepth();

        while(true) {
            int type;
            // Reads events until the end tag that closes the element at the starting depth, or end
            // of document (3 is END_TAG, 2 START_TAG, 1 END_DOCUMENT); end tags of deeper children
            // do not stop it.
            while(((type = parser.next()) != 3 || parser.getDepth() > depth) && type != 1) {
                if(type == 2) {
                    String name = parser.getName();
                    if(name.equals("set")) {
                        anim = new AnimationSet(c, attrs);
                        // The recursive call consumes this set's children up to its own end tag
                        // and adds each to the new set; afterwards anim still refers to the set
                        // itself.
                        createAnimationFromXml(c, parser, (AnimationSet)anim, attrs);
                    } else if(name.equals("alpha")) {
                        anim = new AlphaAnimation(c, attrs);
                    } else if(name.equals("scale")) {
                        anim = new ScaleAnimation(c, attrs);
                    } else if(name.equals("rotate")) {
                        anim = new RotateAnimation(c, attrs);
                    } else {
                        if(!name.equals("translate")) {
                            // Any other tag aborts with an unchecked exception, which shakeView
                            // does not turn into NotFoundException.
                            throw new RuntimeException("Unknown animation name: " + parser.getName());
                        }

                        anim = new TranslateAnimation(c, attrs);
                    }

                    // At top level pat is null, so every top-level element overwrites anim and
                    // only the last one is returned.
                    if(pat != null) {
                        pat.addAnimation((Animation)anim);
                    }
                }
            }
            // Null when the resource held no start tag at all.
            return (Animation)anim;
        }
    }

    /**
     * 左右滑动动画
     *
     * @param context 上下文
     * @param left true：左右 false ：右左
     * @return 动画效果
     */
    public static Animation makeInAnimation(Context context, boolean left) {
        Animation a;
        if (left) {
            a = AnimationUtils.loadAnimation(context, R.anim.ac_slide_in_left);
        } else {
            a = AnimationUtils.loadAnimation(context, R.anim.ac_slide_in_right);
        }

        // Replaces whatever interpolator the resource declares.
        a.setInterpolator(new DecelerateInterpolator());
        // The start time is fixed at creation, so any delay before the view draws is taken out of
        // the visible duration.
        a.setStartTime(currentAnimationTimeMillis());
        return a;
    }

    /**
     * 左右滑出动画
     *
     * @param context 上下文
     * @param left true：左右 false:右左
     * @return 动画效果
     */
    public static Animation makeOutAnimation(Context context, boolean left) {
        Animation a;
        if (left) {
            a = AnimationUtils.loadAnimation(context, R.anim.ac_slide_out_right);
        } else {
            a = AnimationUtils.loadAnimation(context, R.anim.ac_slide_out_left);
        }

        // Accelerates for the exit, where the in animation decelerates.
        a.setInterpolator(new AccelerateInterpolator());
        a.setStartTime(currentAnimationTimeMillis());
        return a;
    }

    /**
     * 从下往上移动
     *
     * @param context 上下文
     * @return Animation 动画效果
     */
    public static Animation makeInBottomAnimation(Context context) {
        return makeInBottomAnimation(context, AnimationUtils.loadAnimation(context, R.anim.ac_slide_in_bottom).getDuration(), true);
    }

    /**
     * 从下往上移动
     *
     * @param duration 执行时间
     * @param isFillAfter 是否保持显示
     * @param context 上下文
     * @return Animation 动画效果
     */
    public static Animation makeInBottomAnimation(Context context, long duration, boolean isFillAfter) {
        // loadAnimation throws NotFoundException for a missing resource; the duration and fill
        // setting applied next override the values from the XML.
        Animation a = AnimationUtils.loadAnimation(context, R.anim.ac_slide_in_bottom);
        a.setInterpolator(new AccelerateInterpolator());
        a.setDuration(duration);
        a.setFillAfter(isFillAfter);
        return a;
    }
    /**
     * 从上往下移动
     *
     * @param context 上下文
     * @return Animation 动画效果
     */
    public static Animation makeInTopAnimation(Context context) {
        return makeInTopAnimation(context, AnimationUtils.loadAnimation(context, R.anim.ac_slide_in_top).getDuration(), true);
    }

    /**
     * 从上往下移动
     *
     * @param duration 执行时间
     * @param isFillAfter 是否保持显示
     * @param context 上下文
     * @return Animation 动画效果
     */
    public static Animation makeInTopAnimation(Context context, long duration, boolean isFillAfter) {
        // Same pattern as makeInBottomAnimation with the top resource; the interpolator, duration
        // and fill setting set here win over the resource.
        Animation a = AnimationUtils.loadAnimation(context, R.anim.ac_slide_in_top);
        a.setInterpolator(new AccelerateInterpolator());
        a.setDuration(duration);
        a.setFillAfter(isFillAfter);
        return a;
    }

    /**
     * 从左往右移动
     *
     * @param context 上下文
     * @return Animation 动画效果
     */
    public static Animation makeInLeftAnimation(Context context) {
        return makeInLeftAnimation(context, AnimationUtils.loadAnimation(context, R.anim.ac_slide_in_left).getDuration(), true);
    }

    /**
     * 从左往右移动
     *
     * @param duration 执行时间
     * @param isFillAfter 是否保持显示
     * @param context 上下文
     * @return Animation 动画效果
     */
    public static Animation makeInLeftAnimation(Context context, long duration, boolean isFillAfter) {
        Animation a = AnimationUtils.loadAnimation(context, R.anim.ac_slide_in_left);
        a.setInterpolator(new AccelerateInterpolator());
        a.setDuration(duration);
        a.setFillAfter(isFillAfter);
        return a;
    }


    /**
     * 从右往左移动
     *
     * @param context 上下文
     * @return Animation 动画效果
     */
    public static Animation makeInRightAnimation(Context context) {
        return makeInRightAnimation(context, AnimationUtils.loadAnimation(context, R.anim.ac_slide_in_right).getDuration(), true);
    }

    /**
     * 从右往左移动
     *
     * @param duration 执行时间
     * @param isFillAfter 是否保持显示
     * @param context 上下文
     * @return Animation 动画效果
     */
    public static Animation makeInRightAnimation(Context context, long duration, boolean isFillAfter) {
        Animation a = AnimationUtils.loadAnimation(context, R.anim.ac_slide_in_right);
        a.setInterpolator(new AccelerateInterpolator());
        a.setDuration(duration);
        a.setFillAfter(isFillAfter);
        return a;
    }

    /**
     * 从下往上移动
     *
     * @param context 上下文
     * @return Animation 动画效果
     */
    public static Animation makeOutBottomAnimation(Context context) {
        return makeOutBottomAnimation(context, AnimationUtils.loadAnimation(context, R.anim.ac_slide_out_bottom).getDuration(), true);
    }

    /**
     * 从下往上移动
     *
     * @param duration 执行时间
     * @param isFillAfter 是否保持显示
     * @param context 上下文
     * @return Animation 动画效果
     */
    public static Animation makeOutBottomAnimation(Context context, long duration, boolean isFillAfter) {
        // The interpolator, duration and fill setting from the arguments replace those in
        // ac_slide_out_bottom.
        Animation a = AnimationUtils.loadAnimation(context, R.anim.ac_slide_out_bottom);
        a.setInterpolator(new AccelerateInterpolator());
        a.setDuration(duration);
        a.setFillAfter(isFillAfter);
        return a;
    }
    /**
     * 从下往上移动
     *
     * @param context 上下文
     * @return Animation 动画效果
     */
    public static Animation makeOutTopAnimation(Context context) {
        return makeOutTopAnimation(context, AnimationUtils.loadAnimation(context, R.anim.ac_slide_out_top).getDuration(), true);
    }

    /**
     * 从下往上移动
     *
     * @param duration 执行时间
     * @param isFillAfter 是否保持显示
     * @param context 上下文
     * @return Animation 动画效果
     */
    public static Animation makeOutTopAnimation(Context context, long duration, boolean isFillAfter) {
        Animation a = AnimationUtils.loadAnimation(context, R.anim.ac_slide_out_top);
        a.setInterpolator(new AccelerateInterpolator());
        a.setDuration(duration);
        a.setFillAfter(isFillAfter);
        return a;
    }

    /**
     * 从左往右移动
     *
     * @param context 上下文
     * @return Animation 动画效果
     */
    public static Animation makeOutLeftAnimation(Context context) {
        return makeOutLeftAnimation(context, AnimationUtils.loadAnimation(context, R.anim.ac_slide_out_left).getDuration(), true);
    }

    /**
     * 从左往右移动
     *
     * @param duration 执行时间
     * @param isFillAfter 是否保持显示
     * @param context 上下文
     * @return Animation 动画效果
     */
    public static Animation makeOutLeftAnimation(Context context, long duration, boolean isFillAfter) {
        Animation a = AnimationUtils.loadAnimation(context, R.anim.ac_slide_out_left);
        a.setInterpolator(new AccelerateInterpolator());
        a.setDuration(duration);
        a.setFillAfter(isFillAfter);
        return a;
    }


    /**
     * 从右往左移动
     *
     * @param context 上下文
     * @return Animation 动画效果
     */
    public static Animation makeOutRightAnimation(Context context) {
        return makeOutRightAnimation(context, AnimationUtils.loadAnimation(context, R.anim.ac_slide_out_right).getDuration(), true);
    }

    /**
     * 从右往左移动
     *
     * @param duration 执行时间
     * @param isFillAfter 是否保持显示
     * @param context 上下文
     * @return Animation 动画效果
     */
    public static Animation makeOutRightAnimation(Context context, long duration, boolean isFillAfter) {
        Animation a = AnimationUtils.loadAnimation(context, R.anim.ac_slide_out_right);
        a.setInterpolator(new AccelerateInterpolator());
        a.setDuration(duration);
        a.setFillAfter(isFillAfter);
        return a;
    }

    /**
     * 缩放动画
     *
     * @param context 上下文
     * @return Animation 动画效果
     */
    public static Animation makeOutZoomInAnimation(Context context) {
        return makeOutZoomInAnimation(context, AnimationUtils.loadAnimation(context, R.anim.ac_slide_zoom_in).getDuration(), true);
    }

    /**
     * 缩放动画
     *
     * @param duration 执行时间
     * @param isFillAfter 是否保持显示
     * @param context 上下文
     * @return Animation 动画效果
     */
    public static Animation makeOutZoomInAnimation(Context context, long duration, boolean isFillAfter) {
        // Loaded from ac_slide_zoom_in and given the same overrides as the slide variants.
        Animation a = AnimationUtils.loadAnimation(context, R.anim.ac_slide_zoom_in);
        a.setInterpolator(new AccelerateInterpolator());
        a.setDuration(duration);
        a.setFillAfter(isFillAfter);
        return a;
    }
}
