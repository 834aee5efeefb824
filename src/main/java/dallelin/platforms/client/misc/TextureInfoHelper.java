/*
 * Builds the translatable text lines that describe which textures a platform uses, read either
 * from a placed platform's tile or from a saved tag. getHUD picks the frame and cover stacks of
 * the base or of the rail and passes each through addTextureInfo. Any stack or tag that cannot be
 * shown goes to addTextureError, which always ends with a line naming DEFAULT_TEXTURE. The caller
 * owns the list, and lines are appended in order.
 */
package dallelin.platforms.client.misc;

import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2487;
import net.minecraft.class_2561;

import dallelin.platforms.common.tileentity.TileEntityPlatformBase;

public class TextureInfoHelper
{
	public static final class_1799 DEFAULT_TEXTURE = new class_1799(class_2246.field_10161);

	public static List<class_2561> getHUD(TileEntityPlatformBase platform, boolean base)
	{
		List<class_2561> lines = new ArrayList<>();

		// The base textures are shown when asked for or when there is no rail; the heading line
		// appears only when a rail exists, so a plain platform gets just its two texture lines.
		if (base || !platform.hasRail())
		{
			if (platform.hasRail()) { lines.add(class_2561.method_43471("info.platforms.base")); }

			addTextureInfo(lines, platform.getFrameTextureBlock());
			addTextureInfo(lines, platform.getCoverTextureBlock());
		}
		else if (platform.hasRail())
		{
			lines.add(class_2561.method_43471("info.platforms.addon"));

			addTextureInfo(lines, platform.getRailFrameTextureBlock());
			addTextureInfo(lines, platform.getRailCoverTextureBlock());
		}

		return lines;
	}

	private static void addTextureInfo(List<class_2561> lines, class_1799 stack)
	{
		// An empty stack is reported through the no-argument error, so it shows as missing rather
		// than invalid.
		if (!stack.method_7960())
		{
			lines.add(class_2561.method_43470(" * ").method_10852(class_2561.method_43471(stack.method_7922())));
		}
		else { addTextureError(lines); }
	}

	/** Add texture Info to tooltip from NBT tag */
	public static void addTextureInfo(List<class_2561> lines, class_2487 tag, String textureKey)
	{
		if (tag.method_10545(textureKey))
		{
			class_2487 itemNbt = tag.method_10562(textureKey);
			class_1799 tagStack = class_1799.method_7915(itemNbt);

			// A stack rebuilt from the tag can come back empty; then the stored id, or an empty
			// string when there is none, marks it invalid, and an empty id skips the extra id
			// line.
			if (!tagStack.method_7960())
			{
				lines.add(class_2561.method_43470(" * ").method_10852(class_2561.method_43471(tagStack.method_7922())));
			}
			else { addTextureError(lines, itemNbt.method_10545("id") ? itemNbt.method_10558("id") : ""); }
		}
		else { addTextureError(lines); }
	}

	/** Add texture error to tooltip */
	public static void addTextureError(List<class_2561> lines, String... invalid)
	{
		if (invalid.length == 0)
		{
			lines.add(class_2561.method_43470(" * \u26A0 ").method_10852(class_2561.method_43471("info.dallelin.texture.missing")).method_27693(" \u26A0"));
		}
		else
		{
			lines.add(class_2561.method_43470(" * \u26A0 ").method_10852(class_2561.method_43471("info.dallelin.texture.invalid")).method_27693(" \u26A0"));

			if (!Strings.isNullOrEmpty(invalid[0]))
			{ lines.add(class_2561.method_43470(" ** ").method_10852(class_2561.method_43471(invalid[0]))); }
		}

		lines.add(class_2561.method_43470(" ** ").method_10852(class_2561.method_43471("info.dallelin.texture.defaulted")).method_10852(class_2561.method_43470(" ")).method_10852(class_2561.method_43471(DEFAULT_TEXTURE.method_7922())));
	}
}
