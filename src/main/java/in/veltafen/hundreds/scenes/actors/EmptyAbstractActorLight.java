/*
 * Concrete subclass that adds nothing, passing both constructor forms straight to
 * AbstractActorLight so it can be instantiated directly.
 */
package in.veltafen.hundreds.scenes.actors;

public class EmptyAbstractActorLight extends AbstractActorLight {

    public EmptyAbstractActorLight (float posX, float posY, float width, float height) {
        super (posX, posY, width, height);
    }

    public EmptyAbstractActorLight (float width, float height, boolean DIPActive) {
        super (width, height, DIPActive);
    }
}
