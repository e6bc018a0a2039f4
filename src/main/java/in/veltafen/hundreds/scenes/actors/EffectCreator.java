/*
 * Static helpers that attach libGDX scene2d action chains (scale pulses, fades, rotation shakes,
 * bounce moves) to an actor. Most chains end in an anonymous Action. When isRemoveActor is true,
 * that action calls removeActor to strip the actor's actions and detach it from the stage root.
 * Otherwise it returns true, which marks it done so the enclosing sequence completes. Each helper
 * ignores a null actor and adds to, rather than replaces, any actions already running.
 */
package in.veltafen.hundreds.scenes.actors;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class EffectCreator {
    public static boolean logActive = true;
    private static final String logTag = "MtxEffectCreator";


    /**
     * Scales to the given ratio over time and stays there; scaleTo is absolute, so a ratio of 1
     * undoes an earlier scale.
     */
    public static void create_SC(final Actor actor, float scaleRatioX, float scaleRatioY, float time, final Stage stage, final boolean isRemoveActor) {
        if (actor != null) {
            actor.addAction(sequence(scaleTo(scaleRatioX, scaleRatioY, time), new Action() {
                @Override
                public boolean act(float delta) {
                    // Removal only happens when removeActor gets a non-null stage, so passing a
                    // null stage keeps the actor on screen.
                    if (isRemoveActor) {
                        removeActor(stage, actor);
                        return false;
                    }
                    return true;
                }
            }));
        }
    }

    /**
     * Fades alpha to zero over time; with isRemoveActor false the invisible actor stays in the
     * scene graph.
     */
    public static void create_FO(final Actor actor, float time, final Stage stage, final boolean isRemoveActor) {
        if (actor != null) {
            actor.addAction(sequence(Actions.fadeOut(time), new Action() {
                @Override
                public boolean act(float delta) {
                    if (isRemoveActor) {
                        removeActor(stage, actor);
                        return false;
                    }
                    return true;
                }
            }));
        }
    }

    /**
     * Angles are absolute: the actor tilts to +shakeAngle, then to -shakeAngle, then to
     * originalAngle, each step taking time. For example, 15°, 0° and 0.1 s give a 0.3 s wobble
     * that ends upright.
     */
    public static void create_SHK(final Actor actor, float shakeAngle,
                                  float originalAngle, float time, final Stage stage, final boolean isRemoveActor) {
        if (actor != null) {
            actor.addAction(sequence(
                    rotateTo(shakeAngle, time),
                    rotateTo(-shakeAngle, time),
                    rotateTo(originalAngle, time), new Action() {
                        @Override
                        public boolean act(float delta) {
                            if (isRemoveActor) {
                                removeActor(stage, actor);
                                return false;
                            }
                            return true;
                        }
                    }));
        }
    }

    /**
     * Pops to the given scale and back to 1 over 2 × time, ending at normal size.
     */
    public static void create_SC_BTN(final Actor actor, float scaleRatioX, float scaleRatioY, float time, final Stage stage, final boolean isRemoveActor) {
        if (actor != null) {
            actor.addAction(sequence(scaleTo(scaleRatioX, scaleRatioY, time), scaleTo(1, 1, time), new Action() {
                @Override
                public boolean act(float delta) {
                    if (isRemoveActor) {
                        removeActor(stage, actor);
                        return false;
                    }
                    return true;
                }
            }));
        }
    }

    //Forever repeated
    public static void create_SC_BTN_forever(final Actor actor, float scaleRatioX, float scaleRatioY, float time, float foreverscaleRatioX, float foreverscaleRatioY, float foreverTime, final Stage stage, final boolean isRemoveActor) {
        // Plays one pop, then loops scaling to the forever ratio and back to 1 until the actor's
        // actions are cleared.
        if (actor != null) {
            actor.addAction(sequence(scaleTo(scaleRatioX, scaleRatioY, time), scaleTo(1, 1, time), forever(sequence(scaleTo(foreverscaleRatioX, foreverscaleRatioY, foreverTime), scaleTo(1, 1, foreverTime)))));
        }
    }

    //Forever repeated
    public static void create_SC_BTN_foreverv2(final Actor actor, float scaleRatioX, float scaleRatioY, float time, float foreverscaleRatioX, float foreverscaleRatioY, float foreverTime, final float startTime, final Stage stage, final boolean isRemoveActor) {
        // Same chain as create_SC_BTN_forever, but it waits startTime seconds first and eases the
        // loop with swingOut then swingIn, which overshoot the target scale slightly before
        // settling.
        if (actor != null) {
            actor.addAction(delay(startTime, sequence(scaleTo(scaleRatioX, scaleRatioY, time), scaleTo(1, 1, time), forever(sequence(scaleTo(foreverscaleRatioX, foreverscaleRatioY, foreverTime, Interpolation.swingOut), scaleTo(1, 1, foreverTime, Interpolation.swingIn))))));
        }
    }

    /**
     * Builds the same chain as create_SC_BTN_foreverv2 without the initial delay.
     */
    public static void create_spongy_bouncy_forever(final Actor actor, float scaleRatioX, float scaleRatioY, float time, float foreverscaleRatioX, float foreverscaleRatioY, float foreverTime, final Stage stage, final boolean isRemoveActor) {
        if (actor != null) {
            actor.addAction(sequence(scaleTo(scaleRatioX, scaleRatioY, time), scaleTo(1, 1, time), forever(sequence(scaleTo(foreverscaleRatioX, foreverscaleRatioY, foreverTime, Interpolation.swingOut), scaleTo(1, 1, foreverTime, Interpolation.swingIn)))));
        }
    }

    /**
     * Loops a sway: rotate to +shakeAngle, nudge up 0.1, rotate to -shakeAngle, nudge down 0.1,
     * rotate back. The vertical nudges cancel, so each 5 × time cycle has no net drift. With
     * isRemoveActor true, the trailing action removes the actor after the first cycle; otherwise
     * forever restarts the sequence.
     */
    public static void create_SHK_Fish_Forever(final Actor actor, float shakeAngle, float originalAngle, float time, final Stage stage, final boolean isRemoveActor) {
        if (actor != null) {
            actor.addAction(forever(sequence(rotateTo(shakeAngle, time), moveBy(0, 0.1f, time),
                    rotateTo(-shakeAngle, time), moveBy(0, -0.1f, time),
                    rotateTo(originalAngle, time), new Action() {
                        @Override
                        public boolean act(float delta) {
                            if (isRemoveActor) {
                                removeActor(stage, actor);
                                return false;
                            }
                            return true;
                        }
                    })));
        }
    }

    /**
     * Scales, holds for timeBeforeFadeout, then fades out using the same time. For example, time
     * 0.3 and hold 1 give 0.3 + 1 + 0.3 = 1.6 s before removal.
     */
    public static void create_SC_FO(final Actor actor, float scaleRatioX, float scaleRatioY, float time, float timeBeforeFadeout, final Stage stage, final boolean isRemoveActor) {
        if (actor != null) {
            actor.addAction(sequence(scaleTo(scaleRatioX, scaleRatioY, time), delay(timeBeforeFadeout), fadeOut(time), new Action() {
                @Override
                public boolean act(float delta) {
                    if (isRemoveActor) {
                        removeActor(stage, actor);
                        return false;
                    }
                    return true;
                }
            }));
        }
    }

    /**
     * Scales first, then runs the three-step shake, for 4 × time in all; unlike the _BTN variant,
     * the actor keeps the new scale.
     */
    public static void create_SC_SHK(final Actor actor, float scaleRatioX, float scaleRatioY,
                                     float shakeAngle, float originalAngle, float time, final Stage stage, final boolean isRemoveActor) {
        if (actor != null) {
            actor.addAction(sequence(scaleTo(scaleRatioX, scaleRatioY, time),
                    rotateTo(shakeAngle, time),
                    rotateTo(-shakeAngle, time),
                    rotateTo(originalAngle, time), new Action() {
                        @Override
                        public boolean act(float delta) {
                            if (isRemoveActor) {
                                removeActor(stage, actor);
                                return false;
                            }
                            return true;
                        }
                    }));
        }
    }

    /**
     * Pops to the scale and back, holds, then fades, for 3 × time + timeBeforeFadeout in all.
     */
    public static void create_SC_BTN_FO(final Actor actor, float scaleRatioX, float scaleRatioY, float time, float timeBeforeFadeout, final Stage stage, final boolean isRemoveActor) {
        if (actor != null) {
            actor.addAction(sequence(scaleTo(scaleRatioX, scaleRatioY, time), scaleTo(1, 1, time), delay(timeBeforeFadeout), fadeOut(time), new Action() {
                @Override
                public boolean act(float delta) {
                    if (isRemoveActor) {
                        removeActor(stage, actor);
                        return false;
                    }
                    return true;
                }
            }));
        }
    }

    /**
     * Scales, shakes, then returns to scale 1, for 5 × time in all.
     */
    public static void create_SC_SHK_BTN(final Actor actor, float scaleRatioX, float scaleRatioY,
                                         float shakeAngle, float originalAngle, float time, final Stage stage, final boolean isRemoveActor) {
        if (actor != null) {
            actor.addAction(sequence(scaleTo(scaleRatioX, scaleRatioY, time),
                    rotateTo(shakeAngle, time), rotateTo(-shakeAngle, time),
                    rotateTo(originalAngle, time), scaleTo(1, 1, time), new Action() {
                        @Override
                        public boolean act(float delta) {
                            if (isRemoveActor) {
                                removeActor(stage, actor);
                                return false;
                            }
                            return true;
                        }
                    }));
        }
    }

    /**
     * Listener overload of the above; the listener fires only when the actor is kept, and it may
     * be null.
     */
    public static void create_SC_SHK_BTN(final Actor actor, float scaleRatioX, float scaleRatioY, float shakeAngle, float originalAngle, float time, final Stage stage, final boolean isRemoveActor, final AnimationCompletionListener animationListener) {
        if (actor != null) {
            actor.addAction(sequence(scaleTo(scaleRatioX, scaleRatioY, time), rotateTo(shakeAngle, time), rotateTo(-shakeAngle, time), rotateTo(originalAngle, time), scaleTo(1, 1, time), new Action() {
                                         @Override
                                         public boolean act(float delta) {
                                             if (isRemoveActor) {
                                                 removeActor(stage, actor);
                                                 return false;
                                             } else {
                                                 if (animationListener != null) {
                                                     animationListener.animationCompleted();
                                                 }
                                             }
                                             return true;
                                         }
                                     }
                    )
            );
        }
    }

    /**
     * Snaps the actor to the start point so the move always begins there, then moves it to the end
     * point with bounce interpolation, which rebounds on arrival. No removal step is attached.
     */
    public static void create_JumpAnimation(final Actor actor, float startposx, float startposy, float endposx, float endposy, float time, final Stage stage, final boolean isRemoveActor) {
        if (actor != null) {
            actor.setPosition(startposx, startposy);
            actor.addAction(moveTo(endposx, endposy, time, Interpolation.bounce));
        }
    }

    /**
     * Repeats a pop to the scale and back to 1. If isRemoveActor is true, the first cycle ends by
     * removing the actor; otherwise the loop runs until the actor's actions are cleared.
     */
    public static void create_SC_BTN_FOREVER(final Actor actor, float scaleRatioX, float scaleRatioY, float time, final Stage stage, final boolean isRemoveActor) {
        if (actor != null) {
            actor.addAction(forever(sequence(scaleTo(scaleRatioX, scaleRatioY, time), scaleTo(1, 1, time), new Action() {
                @Override
                public boolean act(float delta) {
                    if (isRemoveActor) {
                        removeActor(stage, actor);
                        return false;
                    }
                    return true;
                }
            })));
        }
    }

    /**
     * Clears the actor's actions before detaching it, which stops every running effect, including
     * the chain that called this. Only the stage root is asked to remove the actor, so an actor
     * nested inside another group stays attached.
     */
    private static void removeActor(Stage stage, Actor actor) {
        if ((stage != null) && (actor != null)) {
            actor.clearActions();
            stage.getRoot().removeActor(actor);
        }
    }
}
