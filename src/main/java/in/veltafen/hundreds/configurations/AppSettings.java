/*
 * Holds global layout numbers as static fields. setUp copies the screen size from Gdx.graphics and
 * fixes a 1280x720 target world, times GRAPHICS_SCALE_FACTOR. The ratio getters compare the real
 * world size with that target, and getNewOrthographicCamera fits the target into the screen,
 * storing the viewport size and border offsets it chose. All of it is shared static state, so
 * setUp must run before any getter or camera call, and each camera call overwrites the viewport
 * fields.
 */
package in.veltafen.hundreds.configurations;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;

public class AppSettings {

    public static final String LOG_TAG = "MtxAppSettings";
    public static boolean Log_Active = true;
    // SCREEN WITHDTH AND HEIGHT


    public static float SCREEN_W = 0;
    public static float SCREEN_H = 0;

    //world width and height
    public static float WORLD_TARGET_WIDTH = 0;
    public static float WORLD_TARGET_HEIGHT = 0;

    //portraite
    private static float WT_Width_Portrait = 0;;
    private static  float WT_Height_Portrait = 0;;

    private static  float WT_Width_Landscape = 0;;
    private static  float WT_Height_Landscape = 0;;
    // current world width height
    public static float WORLD_WIDTH = 0;;
    public static float WORLD_HEIGHT = 0;;
    //VIEWPOR WIDTGH AND HEIGTH
     public static float VIEWPORT_TARGET_WIDTH= 0;;
     public static float VIEWPORT_TARGET_HEIGHT = 0;;

    /**
     * Multiplies every target size in setUp; change it before setUp runs or the targets keep the
     * old scale.
     */
    public static float GRAPHICS_SCALE_FACTOR =1;

    //viewport from left and bottom side
    public static float VIEWPORT_X_ADJUSTMENT;
    public static float VIEWPORT_Y_ADJUSTMENT;

    public static boolean IS_PORTRAIT;// set this accourding to orientaton

    private static AppOrientation appOrientation;// set this according to orienation


    public static void setUp() {
       // reset zeroes the sizes and sets orientation to LANDSCAPE; the VIEWPORT_* fields and
       // IS_PORTRAIT keep their old values.
       reset();
       SCREEN_W = Gdx.graphics.getWidth();
       SCREEN_H = Gdx.graphics.getHeight();
       //landscape by default
       WORLD_TARGET_HEIGHT = 720f  * GRAPHICS_SCALE_FACTOR;;
       WORLD_TARGET_WIDTH  = 1280f * GRAPHICS_SCALE_FACTOR;;
       //portrit by default
       WT_Height_Portrait  =  720f  * GRAPHICS_SCALE_FACTOR;;
       WT_Width_Portrait   =  1280f * GRAPHICS_SCALE_FACTOR;;
       //landscape by default
       WT_Height_Landscape =  1280f * GRAPHICS_SCALE_FACTOR;;
       WT_Width_Landscape  =  720f  * GRAPHICS_SCALE_FACTOR;;
       WORLD_WIDTH = Gdx.graphics.getWidth();
       WORLD_HEIGHT = Gdx.graphics.getHeight();
    }

    public static void setUpOrientation(){

        // Acts only when appOrientation is BOTH; with any other value no field changes. A width
        // equal to the height counts as portrait.
        if(appOrientation == AppOrientation.BOTH ){
            if( Gdx.graphics.getWidth() <= Gdx.graphics.getHeight()){
                WORLD_WIDTH = Gdx.graphics.getWidth();
                WORLD_HEIGHT = Gdx.graphics.getHeight();
                WORLD_TARGET_WIDTH = WT_Width_Portrait;
                WORLD_TARGET_HEIGHT = WT_Height_Portrait;
                IS_PORTRAIT= true;
            }
            else{
                WORLD_WIDTH = Gdx.graphics.getWidth();
                WORLD_HEIGHT = Gdx.graphics.getHeight();
                WORLD_TARGET_WIDTH =  WT_Width_Landscape;
                WORLD_TARGET_HEIGHT = WT_Height_Landscape;
                IS_PORTRAIT= false;
            }

        }
    }

    public static boolean isOrientationPortrait(){
        return Gdx.graphics.getWidth() <= Gdx.graphics.getHeight();
    }

    /**
     * Scales by the shorter side: a 1280x720 world gives 720/720 = 1 with the default targets, and
     * a 720x1280 world gives 720/1280 = 0.5625. A zero target yields Infinity or NaN, not an
     * exception.
     */
    public static float getWorldSizeRatio() {

        float ratioSize = 0;
        if (WORLD_WIDTH <= WORLD_HEIGHT) {
            ratioSize = ((WORLD_WIDTH /WORLD_TARGET_WIDTH));
        }
        else{
            ratioSize =  (WORLD_HEIGHT /WORLD_TARGET_HEIGHT);
        }
        return ratioSize;
    }
    /**
     * Both branches give the same quotient, so the result is always WORLD_WIDTH /
     * WORLD_TARGET_WIDTH.
     */
    public static float getWorldPositionXRatio() {
        float ratioX = 0;
        if (WORLD_WIDTH <= WORLD_HEIGHT) {
            ratioX = ((WORLD_WIDTH /WORLD_TARGET_WIDTH));
        }
        else{
            ratioX =  (WORLD_WIDTH /WORLD_TARGET_WIDTH);
        }
        return ratioX;
    }
    /**
     * Likewise always WORLD_HEIGHT / WORLD_TARGET_HEIGHT.
     */
    public static float getWorldPositionYRatio() {
        float ratioY = 0;
        if (WORLD_WIDTH <= WORLD_HEIGHT) {
            ratioY = (WORLD_HEIGHT /WORLD_TARGET_HEIGHT);
        }
        else{
            ratioY =  (WORLD_HEIGHT /WORLD_TARGET_HEIGHT);
        }
        return ratioY;
    }

    public static OrthographicCamera getNewOrthographicCamera() {
        float screenSizeRatioWW = WORLD_TARGET_WIDTH / SCREEN_W;
        float screenSizeRatioHW = WORLD_TARGET_HEIGHT / SCREEN_H;
        // Picks the larger target-to-screen ratio so the whole target world fits. A 1000x1000
        // screen gives 1.28 against 0.72, so the viewport is 1280x1280, the X adjustment is 0 and
        // the Y adjustment is (1280 - 720) / 2 = 280, leaving 280-unit borders above and below.
        if (screenSizeRatioWW > screenSizeRatioHW) {
            VIEWPORT_TARGET_WIDTH = (int) (SCREEN_W * screenSizeRatioWW);
            VIEWPORT_TARGET_HEIGHT =  (int) (SCREEN_H * screenSizeRatioWW);
        } else {
            VIEWPORT_TARGET_WIDTH =  (int) (SCREEN_W * screenSizeRatioHW);
            VIEWPORT_TARGET_HEIGHT =  (int) (SCREEN_H * screenSizeRatioHW);
        }
        OrthographicCamera oc = new OrthographicCamera(VIEWPORT_TARGET_WIDTH,
                VIEWPORT_TARGET_HEIGHT);

		/* Center camera according to border needed at top/bottom or left/right */
        VIEWPORT_X_ADJUSTMENT =(int) ((VIEWPORT_TARGET_WIDTH - WORLD_TARGET_WIDTH) / 2);
        VIEWPORT_Y_ADJUSTMENT = (int)((VIEWPORT_TARGET_HEIGHT - WORLD_TARGET_HEIGHT) / 2);
        // Each coordinate works out to about half the target size (640, 360 in that example),
        // which puts the target world in the middle of the viewport.
        oc.position.set(VIEWPORT_TARGET_WIDTH / 2 - VIEWPORT_X_ADJUSTMENT,
                VIEWPORT_TARGET_HEIGHT / 2 - VIEWPORT_Y_ADJUSTMENT, 0);
        return oc;
    }

    /**
     * One world unit per pixel of WORLD_WIDTH x WORLD_HEIGHT, centered, with no borders.
     */
    public static OrthographicCamera getSimpleOrthographicCamera() {
        OrthographicCamera oc = new OrthographicCamera(
                WORLD_WIDTH,
                WORLD_HEIGHT);
        oc.position.set(WORLD_WIDTH/2, WORLD_HEIGHT / 2, 0);
        oc.update();
        return oc;
    }

    private enum AppOrientation {
        PORTRAIT,
        LANDSCAPE,
        BOTH,
        NONE
    }

    private static void reset() {
        appOrientation = AppOrientation.LANDSCAPE;
        SCREEN_W = 0;
        SCREEN_H = 0;
        WORLD_TARGET_WIDTH = 0;
        WORLD_TARGET_HEIGHT = 0;
        WT_Width_Portrait = 0;;
        WT_Height_Portrait = 0;;
        WT_Width_Landscape = 0;;
        WT_Height_Landscape = 0;;
        WORLD_WIDTH = 0;;
        WORLD_HEIGHT = 0;;
    }
}
