/*
 * Swaps sounds tied to platform blocks for a break sound built by the SoundHandler base's
 * getBreakSound. The SoundType constant for that sound is chosen by the platform's material: wood,
 * stone or metal. The special-sound hook matches on the resource string, while the other two hooks
 * match on the block state. Each hook returns the incoming sound unchanged when no case applies.
 */
package dallelin.platforms.client.misc;

import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.audio.ISound;
import net.minecraft.util.SoundCategory;

import dallelin.core.client.SoundHandler;
import dallelin.platforms.Values;
import dallelin.platforms.common.block.BlockPlatform;
import dallelin.platforms.common.helpers.EnumHelper;

public class SoundEventHandler extends SoundHandler
{
	@Override
	protected ISound onPlaySpecialSound(ISound sound, SoundCategory category, String resource, float volume, float pitch, int posX, int posY, int posZ)
	{
		// Only resources that start with "platform" and end in wood, stone or metal are replaced.
		// For example, "platform.metal" picks field_185852_e, while "platform.glass" falls through
		// to the original sound.
		if (resource.startsWith("platform"))
		{
			if (resource.endsWith("wood"))		{ return getBreakSound(SoundType.field_185848_a, category, volume, pitch, posX, posY, posZ);}
			else if (resource.endsWith("stone"))	{ return getBreakSound(SoundType.field_185851_d, category, volume, pitch, posX, posY, posZ);}
			else if (resource.endsWith("metal"))	{ return getBreakSound(SoundType.field_185852_e, category, volume, pitch, posX, posY, posZ);}
		}
		
		return sound;
	}
	
	@Override
	protected ISound onPlayPlaceBreakSound(ISound sound, SoundCategory category, String resource, float volume, float pitch, int posX, int posY, int posZ, IBlockState state)
	{
		// Only states whose block is the registered platform block are changed. Every other block
		// keeps the sound it came with.
		if (Values.blockPlatform != null && state.func_177230_c() == Values.blockPlatform)
		{
			EnumHelper.EnumPlatform platform = BlockPlatform.getEnumPlatform(state);
			
			// If MATERIAL is outside these three cases, the switch is left and the original sound
			// is returned.
			switch (platform.MATERIAL)
			{
				case WOOD:
					return getBreakSound(SoundType.field_185848_a, category, volume, pitch, posX, posY, posZ);
				case STONE:
					return getBreakSound(SoundType.field_185851_d, category, volume, pitch, posX, posY, posZ);
				case METAL:
					return getBreakSound(SoundType.field_185852_e, category, volume, pitch, posX, posY, posZ);
			}
		}
		
		return sound;
	}
	
	@Override
	protected ISound onPlayWalkFallSound(ISound sound, SoundCategory category, String resource, float volume, float pitch, int posX, int posY, int posZ, IBlockState state)
	{
		if (Values.blockPlatform != null && state.func_177230_c() == Values.blockPlatform)
		{
			// This uses the same material-to-sound mapping as the hook above.
			EnumHelper.EnumPlatform platform = BlockPlatform.getEnumPlatform(state);
			
			switch (platform.MATERIAL)
			{
				case WOOD:
					return getBreakSound(SoundType.field_185848_a, category, volume, pitch, posX, posY, posZ);
				case STONE:
					return getBreakSound(SoundType.field_185851_d, category, volume, pitch, posX, posY, posZ);
				case METAL:
					return getBreakSound(SoundType.field_185852_e, category, volume, pitch, posX, posY, posZ);
			}
		}
		
		return sound;
	}
	
	
}
