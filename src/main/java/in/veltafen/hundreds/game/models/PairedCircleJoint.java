/*
 * Holds two PairedCircle references, set through the constructor or the setters; it adds no
 * behaviour, and nothing here links the two circles to each other.
 */
package in.veltafen.hundreds.game.models;

public class PairedCircleJoint {

	private PairedCircle pairedCircleA;
	private PairedCircle pairedCircleB;

	public  PairedCircleJoint(PairedCircle pairedCircleA,PairedCircle pairedCircleB) {
		setPairedCircleA(pairedCircleA);
		setPairedCircleB(pairedCircleB);
	}

	public PairedCircle getPairedCircleA() {
		return pairedCircleA;
	}

	public void setPairedCircleA(PairedCircle pairedCircleA) {
		this.pairedCircleA = pairedCircleA;
	}

	public PairedCircle getPairedCircleB() {
		return pairedCircleB;
	}

	public void setPairedCircleB(PairedCircle pairedCircleB) {
		this.pairedCircleB = pairedCircleB;
	}
}
