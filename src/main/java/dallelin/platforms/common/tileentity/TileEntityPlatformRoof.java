/*
 * Keeps a platform roof tile's support level and edge type in NBT and works out the edge type from
 * the roof blocks around it. updateEdgeType sets edgeType from the neighbours and, for edge roofs,
 * returns the facing to use; it relies on isRoofEdge and isConnectedRoof, which read blocks from
 * field_11863 around field_11867. method_31664 calls method_8492 on the positions diagonal to the
 * new and previous facing, using preRotateFacing once and then clearing it.
 */
package dallelin.platforms.common.tileentity;

import com.google.common.base.Strings;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_3532;

import dallelin.platforms.Roster;
import dallelin.platforms.common.block.BlockPlatformBase;
import dallelin.platforms.common.block.BlockPlatformRoof;
import dallelin.platforms.common.misc.EnumSubType;

public class TileEntityPlatformRoof extends TileEntityPlatformBase
{
	/**
	 * Always held in 0..5 by setSupport.
	 */
	private byte support = 0;
	/**
	 * Null when unset; updateEdgeType can also leave it as "".
	 */
	private String edgeType = null;
	/**
	 * Previous facing, read and cleared by the next method_31664 call on a platform block.
	 */
	public class_2350 preRotateFacing;

	public TileEntityPlatformRoof(class_2338 pos, class_2680 state)
	{
		super(Roster.Tiles.PLATFORM_ROOF, pos, state);
	}

	@Override
	protected void buildNBT(class_2487 nbtTag)
	{
		super.buildNBT(nbtTag);
		nbtTag.method_10567("support", this.support);
		// Null and "" are both left out, so an empty edge type loads back as null.
		if (!Strings.isNullOrEmpty(this.edgeType)) nbtTag.method_10582("edge_type", this.edgeType);
	}

	@Override
	protected void processNBT(class_2487 nbtTag)
	{
		super.processNBT(nbtTag);
		this.support = nbtTag.method_10571("support");
		this.edgeType = nbtTag.method_10545("edge_type") ? nbtTag.method_10558("edge_type") : null;
	}

	public byte getSupport()
	{
		return this.support;
	}

	public void setSupport(int support)
	{
		// Clamped, so setSupport(9) stores 5 and setSupport(-2) stores 0.
		this.support = (byte) class_3532.method_15340(support, 0, 5);
	}

	@Override
	public void method_31664(class_2680 state)
	{
		super.method_31664(state);
		// Without a level there is nothing to call method_8492 on.
		if (this.field_11863 != null)
		{
			class_2248 block = state.method_26204();
			if (block instanceof BlockPlatformBase)
			{
				class_2350 direction = (class_2350) state.method_11654(BlockPlatformBase.FACING);
				// The position above and ahead of the facing, then the one below and behind it.
				this.field_11863.method_8492(this.field_11867.method_10084().method_10093(direction), block, this.field_11867);
				this.field_11863.method_8492(this.field_11867.method_10074().method_10093(direction.method_10153()), block, this.field_11867);
				// When the facing changed, the positions tied to the old facing are handled too.
				if (this.preRotateFacing != null && direction != this.preRotateFacing)
				{
					this.field_11863.method_8492(this.field_11867.method_10084().method_10093(this.preRotateFacing), block, this.field_11867);
					this.field_11863.method_8492(this.field_11867.method_10074().method_10093(this.preRotateFacing.method_10153()), block, this.field_11867);
				}
				this.preRotateFacing = null;
			}
		}
	}

	public class_2350 updateEdgeType(EnumSubType.EnumStyle style, class_2350 facing)
	{
		// Returns null with no level; for EDGE it returns the chosen facing, otherwise always
		// null.
		if (this.field_11863 == null) return null;
		if (style == EnumSubType.EnumStyle.EDGE)
		{
			class_2350 direction = null;
			boolean north = isRoofEdge(class_2350.field_11043);
			boolean south = isRoofEdge(class_2350.field_11035);
			boolean east = isRoofEdge(class_2350.field_11034);
			boolean west = isRoofEdge(class_2350.field_11039);
			// The count of edge roofs beside this block picks the shape: 2 gives middle or "l", 3
			// gives "t", 4 gives "x".
			int connections = (north ? 1 : 0) + (south ? 1 : 0) + (east ? 1 : 0) + (west ? 1 : 0);
			switch (connections)
			{
				case 0:
				case 1:// Cornice Middle, End, Sides
				{
					class_2338 downPos = field_11867.method_10074();
					EnumSubType.EnumStyle cN = isConnectedRoof(downPos, class_2350.field_11043, true);
					EnumSubType.EnumStyle cS = isConnectedRoof(downPos, class_2350.field_11035, true);
					EnumSubType.EnumStyle cE = isConnectedRoof(downPos, class_2350.field_11034, true);
					EnumSubType.EnumStyle cW = isConnectedRoof(downPos, class_2350.field_11039, true);
					// Roofs around the block below, facing back toward it, decide sides, end or
					// cap when this edge has at most one edge neighbour.
					boolean left = cN == EnumSubType.EnumStyle.LEFT && cS == EnumSubType.EnumStyle.RIGHT || cE == EnumSubType.EnumStyle.LEFT && cW == EnumSubType.EnumStyle.RIGHT;
					boolean right = cN == EnumSubType.EnumStyle.RIGHT && cS == EnumSubType.EnumStyle.LEFT || cE == EnumSubType.EnumStyle.RIGHT && cW == EnumSubType.EnumStyle.LEFT;
					boolean ns = cN == EnumSubType.EnumStyle.MIDDLE && cS == EnumSubType.EnumStyle.MIDDLE;
					boolean ew = cE == EnumSubType.EnumStyle.MIDDLE && cW == EnumSubType.EnumStyle.MIDDLE;
					if (left || right)
					{// Sides
						this.edgeType = "sides";
						// For example, cS LEFT with cN RIGHT gives the north constant.
						direction = (cS == EnumSubType.EnumStyle.LEFT) ? class_2350.field_11043 : (cW == EnumSubType.EnumStyle.LEFT) ? class_2350.field_11034 : (cN == EnumSubType.EnumStyle.LEFT) ? class_2350.field_11035 : class_2350.field_11039;
					}
					else if (!east && !west && !ns && (cN == EnumSubType.EnumStyle.MIDDLE || cS == EnumSubType.EnumStyle.MIDDLE))
					{// End
						this.edgeType = "end";
						direction = (cN == EnumSubType.EnumStyle.MIDDLE) ? class_2350.field_11034 : class_2350.field_11039;
					}
					else if (!north && !south && !ew && (cE == EnumSubType.EnumStyle.MIDDLE || cW == EnumSubType.EnumStyle.MIDDLE))
					{// End
						this.edgeType = "end";
						direction = (cW == EnumSubType.EnumStyle.MIDDLE) ? class_2350.field_11043 : class_2350.field_11035;
					}
					else if (connections == 1)
					{// Middle
						this.edgeType = "middle";
						direction = (north || south) ? class_2350.field_11034 : class_2350.field_11043;
					}
					else
					{// Middle or Cap
						// Exactly one of ns and ew gives "middle" (north for ns, east for ew);
						// both or neither gives "cap" facing north.
						this.edgeType = (ns != ew) ? "middle" : "cap";
						direction = (ns == ew) ? class_2350.field_11043 : ns ? class_2350.field_11043 : class_2350.field_11034;
					}

					// A middle is refined by same-level roofs on its two sides: both MIDDLE makes
					// a cap, one makes an end, reversed when it is on the method_10170 side.
					if (this.edgeType.equals("middle"))
					{
						boolean conL = isConnectedRoof(this.field_11867, direction.method_10170(), false) == EnumSubType.EnumStyle.MIDDLE;
						boolean conR = isConnectedRoof(this.field_11867, direction.method_10160(), false) == EnumSubType.EnumStyle.MIDDLE;
						if (conL && conR)
						{
							this.edgeType = "cap";
							direction = class_2350.field_11043;
						}
						else if (conL || conR)
						{// End
							this.edgeType = "end";
							direction = conL ? direction.method_10153() : direction;
						}
					}
					break;
				}
				case 2:
				{// Middle, L
					if (north && south || east & west)
					{// Middle
						this.edgeType = "middle";
						direction = north ? class_2350.field_11034 : class_2350.field_11043;
					}
					else
					{// L
						this.edgeType = "l";
						direction = (north && east) ? class_2350.field_11043 : east ? class_2350.field_11034 : south ? class_2350.field_11035 : class_2350.field_11039;
					}
					break;
				}
				case 3:
				{// Tee
					this.edgeType = "t";
					// Faces away from the missing arm: north, east and west connected with south
					// missing gives north.
					direction = !south ? class_2350.field_11043 : !west ? class_2350.field_11034 : !north ? class_2350.field_11035 : class_2350.field_11039;
					break;
				}
				case 4:
				{// Cross
					this.edgeType = "x";
					direction = class_2350.field_11043;
					break;
				}
			};
			return direction;
		}
		else
		{
			// The raw lookup gives null when no roof is above, and null differs from style, so
			// "upper" is added.
			this.edgeType = isConnectedRoof(this.field_11867.method_10084(), facing, false, true) != style ? "upper" : "";
			EnumSubType.EnumStyle downStyle = isConnectedRoof(this.field_11867.method_10074(), facing.method_10153(), true, true);
			// A missing roof below gives null and adds nothing, so edgeType ends as "", "upper",
			// "lower" or "upperlower".
			this.edgeType += downStyle != style && downStyle != null ? "lower" : "";
		}
		return null;
	}

	private boolean isRoofEdge(class_2350 direction)
	{
		class_2680 state = this.field_11863.method_8320(this.field_11867.method_10093(direction));
		// Only a roof block whose subtype style is EDGE counts.
		return state.method_26204() instanceof BlockPlatformRoof ? BlockPlatformBase.getPlatformSubType(state).getStyleType() == EnumSubType.EnumStyle.EDGE : false;
	}

	private EnumSubType.EnumStyle isConnectedRoof(class_2338 pos, class_2350 direction, boolean opposite)
	{
		return isConnectedRoof(pos, direction, opposite, false);
	}

	private EnumSubType.EnumStyle isConnectedRoof(class_2338 pos, class_2350 direction, boolean opposite, boolean raw)
	{
		// The neighbour checked is pos shifted once in direction; its own facing is compared
		// against direction, reversed when opposite is set.
		class_2680 state = this.field_11863.method_8320(pos.method_10093(direction));
		if (state.method_26204() instanceof BlockPlatformRoof)
		{
			class_2350 facing = (class_2350) state.method_11654(BlockPlatformRoof.FACING);
			EnumSubType.EnumStyle style = BlockPlatformBase.getPlatformSubType(state).getStyleType();
			if (opposite) direction = direction.method_10153();
			switch (style)
			{
				case MIDDLE:
				case RIGHT:
				case LEFT:
					return facing == direction ? style : EnumSubType.EnumStyle.NONE;
				case INSIDE:
					// INSIDE counts only when looking back (opposite), and OUTSIDE only when not;
					// raw keeps their style, otherwise they read as MIDDLE.
					return opposite && (facing == direction || facing == direction.method_10160()) ? (raw ? EnumSubType.EnumStyle.INSIDE : EnumSubType.EnumStyle.MIDDLE) : EnumSubType.EnumStyle.NONE;
				case OUTSIDE:
					return !opposite && (facing == direction || facing == direction.method_10160()) ? (raw ? EnumSubType.EnumStyle.OUTSIDE : EnumSubType.EnumStyle.MIDDLE) : EnumSubType.EnumStyle.NONE;
			}
		}
		// Styles absent from the switch, such as EDGE, also land here: null when raw, else NONE.
		return raw ? null : EnumSubType.EnumStyle.NONE;
	}
}
