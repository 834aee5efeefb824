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

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;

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

	public final ItemStack itemStack;
	public final ResourceLocation texture;

	private final boolean isWalkway;
	private boolean isEdge;

	private final boolean[] hasChanges = new boolean[3]; // 0=direction, 1=subtype, 2=variant
	private String newDirection;
	private String newSubType;
	private String newVariant;

	public boolean toRemove;
	public boolean toPlace;

	public PlatformDataSet(EnumPlatformType type, BlockState state, Level world, BlockPos pos, Player player)
	{
		this.type = type;
		this.worldDirection = state.m_61143_(BlockPlatformBase.FACING).m_7912_();
		String tempSubtype = BlockPlatformBase.getPlatformSubType(state).m_7912_();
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
			this.worldVariant = this.type.m_7912_();
		}

		this.itemStack = state.getCloneItemStack(null, world, pos, player);

		// The oak planks location is kept on the server, where getTexture is never called, and is
		// then expanded to a path, e.g. "textures/block/oak_planks.png".
		AtomicReference<ResourceLocation> location = new AtomicReference<>(new ResourceLocation("block/oak_planks"));
		DistExecutor.runWhenOn(Dist.CLIENT, () -> () -> location.set(getTexture()));
		this.texture = new ResourceLocation(location.get().m_135827_(), "textures/" + location.get().m_135815_() + ".png");
	}

	@OnlyIn(Dist.CLIENT)
	private ResourceLocation getTexture()
	{
		return CacheBuilder.INSTANCE.getTextureSprite(ItemBlockPlatform.getCoverTextureStack(itemStack)).m_118413_();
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
		if (newDirection != null && Direction.m_122402_(newDirection) != null)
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
					newVariant = newVariant.substring(newVariant.lastIndexOf("_"));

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

	public CompoundTag write(CompoundTag nbt)
	{
		if (this.toRemove)
			nbt.m_128379_("remove", true);

		if (this.toPlace)
		{
			nbt.m_128379_("place", true);
			nbt.m_128365_("stack", this.itemStack.m_41739_(new CompoundTag()));
		}

		// The direction is written as a byte index only when it parses, so an unparseable
		// direction leaves the entry out.
		if (this.toPlace || this.hasChanges[0])
		{
			Direction direction = Direction.m_122402_(getDirection());

			if (direction != null)
				nbt.m_128344_("direction", (byte) direction.m_122416_());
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
							nbt.m_128344_("type", (byte) type.ordinal());
					}
					else
						subType = EnumSubType.SIMPLE_LOOKUP.get(lSubType);
				}

				// When the lookup fails, no subtype entry is written.
				if (subType != null)
					nbt.m_128344_("subtype", (byte) subType.ordinal());
			}
		}

		return nbt;
	}
}
