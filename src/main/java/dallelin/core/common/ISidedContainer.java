package dallelin.core.common;

/**
 * A screen handler whose machine gives each face of its block to one inventory section, as the
 * sided screen's config view shows; the values are synced to the client's copy.
 */
public interface ISidedContainer
{
	/** The section index of the face (by Direction id), or -1 for none. */
	byte getSide(int face);
}
