/*
 * Stand-in for Minecraft 1.19.3 PacketByteBuf (class_2540): a growable byte buffer with a read
 * position. NBT is written as tagged values.
 */
package net.minecraft;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class class_2540
{
	private byte[] data = new byte[64];
	private int writer, reader;

	public class_2540 writeByte(int value)
	{
		if (writer == data.length) data = java.util.Arrays.copyOf(data, data.length * 2);
		data[writer++] = (byte) value;
		return this;
	}

	public byte readByte()
	{
		if (reader >= writer) throw new IndexOutOfBoundsException("Read past the end of the packet");
		return data[reader++];
	}

	public class_2540 writeBoolean(boolean value) { return writeByte(value ? 1 : 0); }

	public boolean readBoolean() { return readByte() != 0; }

	public class_2540 writeInt(int value)
	{
		for (int shift = 24; shift >= 0; shift -= 8) writeByte(value >>> shift);
		return this;
	}

	public int readInt() { return (readByte() & 0xFF) << 24 | (readByte() & 0xFF) << 16 | (readByte() & 0xFF) << 8 | readByte() & 0xFF; }

	/** writeVarInt */
	public class_2540 method_10804(int value)
	{
		while ((value & ~0x7F) != 0)
		{
			writeByte(value & 0x7F | 0x80);
			value >>>= 7;
		}
		return writeByte(value);
	}

	/** readVarInt */
	public int method_10816()
	{
		// The game throws once a VarInt runs past five bytes; this loop reads any length.
		int value = 0, shift = 0;
		byte b;
		do
		{
			b = readByte();
			value |= (b & 0x7F) << shift;
			shift += 7;
		}
		while ((b & 0x80) != 0);
		return value;
	}

	/** writeString */
	public class_2540 method_10814(String text)
	{
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		method_10804(bytes.length);
		for (byte b : bytes) writeByte(b);
		return this;
	}

	/** readString */
	public String method_19772()
	{
		// The game refuses strings over its maximum length; no cap is checked here.
		byte[] bytes = new byte[method_10816()];
		for (int i = 0; i < bytes.length; i++) bytes[i] = readByte();
		return new String(bytes, StandardCharsets.UTF_8);
	}

	/** writeBlockPos */
	public class_2540 method_10807(class_2338 pos)
	{
		// The game packs a position into one long; this writes three four-byte ints.
		writeInt(pos.method_10263());
		writeInt(pos.method_10264());
		return writeInt(pos.method_10260());
	}

	/** readBlockPos */
	public class_2338 method_10811() { return new class_2338(readInt(), readInt(), readInt()); }

	/** writeIdentifier */
	public class_2540 method_10812(class_2960 id) { return method_10814(id.toString()); }

	/** readIdentifier */
	public class_2960 method_10810() { return new class_2960(method_19772()); }

	/** writeNbt: null writes an empty marker */
	public class_2540 method_10794(class_2487 nbt)
	{
		// The game writes plain binary NBT with no length prefix, a lone 0 byte for null, and a
		// size limit on reading; this stub writes its own tagged form after a 1 marker and a
		// VarInt length.
		if (nbt == null) return writeByte(0);
		writeByte(1);
		try
		{
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			writeElement(new DataOutputStream(bytes), nbt);
			byte[] array = bytes.toByteArray();
			method_10804(array.length);
			for (byte b : array) writeByte(b);
		}
		catch (IOException e) { throw new IllegalStateException(e); }
		return this;
	}

	/** readNbt: null for the empty marker */
	public class_2487 method_10798()
	{
		if (readByte() == 0) return null;
		byte[] array = new byte[method_10816()];
		for (int i = 0; i < array.length; i++) array[i] = readByte();
		try { return (class_2487) readElement(new DataInputStream(new ByteArrayInputStream(array))); }
		catch (IOException e) { throw new IllegalStateException(e); }
	}

	private static void writeElement(DataOutputStream out, Object value) throws IOException
	{
		if (value instanceof class_2487 compound)
		{
			out.writeByte(10);
			out.writeInt(compound.entries.size());
			for (Map.Entry<String, Object> entry : compound.entries.entrySet())
			{
				out.writeUTF(entry.getKey());
				writeElement(out, entry.getValue());
			}
		}
		else if (value instanceof class_2499 list)
		{
			out.writeByte(9);
			out.writeInt(list.size());
			for (class_2520 element : list) writeElement(out, element);
		}
		else if (value instanceof Byte b) { out.writeByte(1); out.writeByte(b); }
		else if (value instanceof Integer i) { out.writeByte(3); out.writeInt(i); }
		else if (value instanceof String s) { out.writeByte(8); out.writeUTF(s); }
		else throw new IOException("Cannot write " + value);
	}

	private static Object readElement(DataInputStream in) throws IOException
	{
		switch (in.readByte())
		{
			case 10:
				class_2487 compound = new class_2487();
				for (int i = in.readInt(); i > 0; i--) compound.entries.put(in.readUTF(), readElement(in));
				return compound;
			case 9:
				class_2499 list = new class_2499();
				for (int i = in.readInt(); i > 0; i--) list.add((class_2520) readElement(in));
				return list;
			case 1: return in.readByte();
			case 3: return in.readInt();
			case 8: return in.readUTF();
			default: throw new IOException("Bad NBT tag");
		}
	}

	/** The unread bytes as a new buffer, as the other side of a connection receives them. */
	public class_2540 copy()
	{
		class_2540 copy = new class_2540();
		for (int i = reader; i < writer; i++) copy.writeByte(data[i]);
		return copy;
	}

	/** readableBytes */
	public int readableBytes() { return writer - reader; }
}
