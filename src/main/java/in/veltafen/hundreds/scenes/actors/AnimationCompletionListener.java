/*
 * Callback run when an EffectCreator shake sequence finishes and keeps its actor.
 */
package in.veltafen.hundreds.scenes.actors;

public interface AnimationCompletionListener {

	void animationCompleted();
}
