/*
 * Integer codes 0 through 5 that AudioResources.play switches on to choose which music or effect
 * starts.
 */
package in.veltafen.hundreds.configurations;

public interface HundredsSoundCode {
    public static final int BACKGROUND_THEME =0x0;
    public static final int MOVE = 0x1;
    public static final int GAME_OVER = 0x2;
    public static final int GAME_BACKGROUND_THEME = 0x3;
    public static final int COLLISION_CC = 0x4;
    public static final int BUBBLE = 0x5;
}
