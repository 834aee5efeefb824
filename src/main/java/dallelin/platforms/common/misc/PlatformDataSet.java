/*
 * Holds one platform's direction, subtype and variant as read from the world, along with pending
 * edits that override them. The getters return the pending value when one is set and the world
 * value otherwise, and the setters reject invalid input by clearing the edit. write turns the
 * pending changes, plus the remove and place flags, into NBT entries: everything when placing,
 * otherwise only the parts that changed. The cover texture is resolved on the client only, and the
 * server keeps a default.
 */
package dallelin.platforms.common.misc;

import com.google.common.base.Strings;

import java.util.concurrent.atomic.AtomicReference;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2680;
import dallelin.core.common.DistExecutor;

import dallelin.platforms.client.model.CacheBuilder;
import dallelin.platforms.common.block.BlockPlatformBase;
import dallelin.platforms.common.item.ItemBlockPlatform;

@SuppressWarnings("deprecation")
public class PlatformDataSet
{
	private final EnumPlatformType type;
	private final String worldDirection;
	private final String worldSubType;
	private final String worldVariant;

	public final class_1799 itemStack;
	public final class_2960 texture;

	private final boolean isWalkway;
	private boolean isEdge;

	private final boolean[] hasChanges = new boolean[3]; // 0=direction, 1=subtype, 2=variant
	private String newDirection;
	private String newSubType;
	private String newVariant;

	public boolean toRemove;
	public boolean toPlace;

	public PlatformDataSet(EnumPlatformType type, class_2680 state, class_1937 world, class_2338 pos, class_1657 player)
	{
		this.type = type;
		this.worldDirection = state.method_11654(BlockPlatformBase.FACING).method_15434();
		String tempSubtype = BlockPlatformBase.getPlatformSubType(state).method_15434();
		// Only FLAT and FLOOR count as walkways, and their subtype names may carry a direction
		// variant after an underscore.
		this.isWalkway = type == EnumPlatformType.FLAT || type == EnumPlatformType.FLOOR;
		this.isEdge = tempSubtype.startsWith("edge");

		if (this.isWalkway)
		{
			if (tempSubtype.contains("_"))
			{
				String[] split = tempSubtype.split("_");
				this.worldSubType = split[0];
				// Example: a subtype "edge_n" splits into "edge" with the single letter doubled to
				// "nn", while a two-letter suffix such as "ne" is kept as it is.
				this.worldVariant = split[1].length() == 2 ? split[1] : String.format("%c%c", split[1].charAt(0), split[1].charAt(0));
			}
			else
			{
				this.worldSubType = tempSubtype;
				this.worldVariant = "nn";
			}
		}
		else
		{
			this.worldSubType = tempSubtype;
			// For other types the variant is the platform type's own name, so it selects between
			// alternative types.
			this.worldVariant = this.type.method_15434();
		}

		this.itemStack = state.method_26204().method_9574(world, pos, state);

		// The oak planks location is kept on the server, where getTexture is never called, and is
		// then expanded to a path, e.g. "textures/block/oak_planks.png".
		AtomicReference<class_2960> location = new AtomicReference<>(new class_2960("block/oak_planks"));
		DistExecutor.runWhenOn(EnvType.CLIENT, () -> () -> location.set(getTexture()));
		this.texture = new class_2960(location.get().method_12836(), "textures/" + location.get().method_12832() + ".png");
	}

	@Environment(EnvType.CLIENT)
	private class_2960 getTexture()
	{
		return CacheBuilder.INSTANCE.getTextureSprite(ItemBlockPlatform.getCoverTextureStack(itemStack)).method_45851().method_45816();
	}

	public boolean isWalkway()
	{
		return this.isWalkway;
	}

	public boolean isEdge()
	{
		return this.isEdge;
	}

	public boolean hasAlternatives()
	{
		return this.type.hasAlternatives();
	}

	public EnumPlatformType[] getAlternatives()
	{
		return this.type.getAlternatives();
	}

	public String getDirection()
	{
		return this.newDirection != null ? this.newDirection : this.worldDirection;
	}

	/**
	 * Null or unrecognised names clear any pending direction instead of raising an error.
	 */
	public void setDirection(String newDirection)
	{
		if (newDirection != null && class_2350.method_10168(newDirection) != null)
		{
			this.hasChanges[0] = true;
			this.newDirection = newDirection;
		}
		else
		{
			this.hasChanges[0] = false;
			this.newDirection = null;
		}
	}

	public String getSubType()
	{
		return this.newSubType != null ? this.newSubType : this.worldSubType;
	}

	/**
	 * Everything from the first underscore is removed, so "edge_n" becomes "edge", which must then
	 * exist in SIMPLE_LOOKUP; isEdge always follows the effective subtype.
	 */
	public void setSubType(String newSubType)
	{
		if (newSubType != null && newSubType.contains("_"))
			newSubType = newSubType.substring(0, newSubType.indexOf("_"));

		if (newSubType != null && EnumSubType.SIMPLE_LOOKUP.get(newSubType) != null)
		{
			this.hasChanges[1] = true;
			this.newSubType = newSubType;
		}
		else
		{
			this.hasChanges[1] = false;
			this.newSubType = null;
		}

		this.isEdge = getSubType().startsWith("edge");
	}

	public String getVariant()
	{
		return this.newVariant != null ? this.newVariant : this.worldVariant;
	}

	public void setVariant(String newVariant)
	{
		if (this.isWalkway)
		{
			if (newVariant != null)
			{
				if (newVariant.contains("_"))
					newVariant = newVariant.substring(newVariant.lastIndexOf("_") + 1);

				// A one-letter variant is doubled ("s" becomes "ss"), and a longer one keeps its
				// first two characters.
				newVariant = newVariant.length() == 2 ? newVariant : String.format("%c%c", newVariant.charAt(0), newVariant.charAt(newVariant.length() > 2 ? 1 : 0));
			}

			// Only pairs of compass letters are accepted; anything else clears the pending
			// variant.
			if (newVariant != null && newVariant.matches("[nsew][nsew]"))
			{
				this.hasChanges[2] = true;
				this.newVariant = newVariant;
			}
			else
			{
				this.hasChanges[2] = false;
				this.newVariant = null;
			}
		}
		else if (hasAlternatives())
		{
			if (newVariant != null)
			{
				this.hasChanges[2] = true;
				this.newVariant = newVariant;
			}
			else
			{
				this.hasChanges[2] = false;
				this.newVariant = null;
			}

		}
	}

	public boolean hasChanges()
	{
		return this.hasChanges[0] || this.hasChanges[1] || this.hasChanges[2];
	}

	/**
	 * Valid indexes are 0 to 2, following the hasChanges layout.
	 */
	public boolean isChanged(int index)
	{
		return this.hasChanges[index];
	}

	public void reset()
	{
		this.hasChanges[0] = this.hasChanges[1] = this.hasChanges[2] = false;
		this.newDirection = this.newSubType = this.newVariant = null;
		this.isEdge = getSubType().startsWith("edge");
	}

	public class_2487 write(class_2487 nbt)
	{
		if (this.toRemove)
			nbt.method_10556("remove", true);

		if (this.toPlace)
		{
			nbt.method_10556("place", true);
			nbt.method_10566("stack", this.itemStack.method_7953(new class_2487()));
		}

		// The direction is written as a byte index only when it parses, so an unparseable
		// direction leaves the entry out.
		if (this.toPlace || this.hasChanges[0])
		{
			class_2350 direction = class_2350.method_10168(getDirection());

			if (direction != null)
				nbt.method_10567("direction", (byte) direction.method_10146());
		}

		// The subtype is rewritten when placing, when the subtype changed, or when the variant
		// changed for a type that uses variants.
		if (this.toPlace || this.hasChanges[1] || ((this.isWalkway || hasAlternatives()) && this.hasChanges[2]))
		{
			String lSubType = getSubType();
			String lVariant = getVariant();

			if (!Strings.isNullOrEmpty(lSubType))
			{
				EnumSubType subType;

				if (this.isWalkway)
				{
					if (lVariant != null && !lVariant.equals("nn") && lVariant.length() == 2)
						lSubType += "_" + (lVariant.charAt(0) == lVariant.charAt(1) ? lVariant.charAt(0) : lVariant);

					subType = EnumSubType.WALKWAY_LOOKUP.get(lSubType);
				}
				else
				{
					if (hasAlternatives())
					{
						subType = EnumSubType.SIMPLE_LOOKUP.get(lSubType);

						EnumPlatformType type = EnumPlatformType.LOOKUP.get(lVariant);

						// A type byte is written only when the variant names a known platform
						// type.
						if (type != null)
							nbt.method_10567("type", (byte) type.ordinal());
					}
					else
						subType = EnumSubType.SIMPLE_LOOKUP.get(lSubType);
				}

				// When the lookup fails, no subtype entry is written.
				if (subType != null)
					nbt.method_10567("subtype", (byte) subType.ordinal());
			}
		}

		return nbt;
	}
}
