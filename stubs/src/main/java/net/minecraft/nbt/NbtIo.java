// Stand-in for net.minecraft.nbt.NbtIo, written for this mod; not the real class.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Binary layout (the game's public NBT): a root is the type byte 10, the name "" by writeUTF, then a compound payload.
 * Compound: entries of [type byte][writeUTF name][payload], closed by the byte 0.
 * List: [element type byte, 0 when empty][int count] then the payloads. String: writeUTF.
 * Byte, int, long, double: big-endian as DataOutput writes them. The compressed forms are gzip of that.
 */
public class NbtIo {
	private NbtIo() {
	}

	public static CompoundTag m_128939_(InputStream in) throws IOException {
		GZIPInputStream gz = new GZIPInputStream(in);
		return read(new DataInputStream(gz));
	}

	public static void m_128947_(CompoundTag tag, OutputStream out) throws IOException {
		GZIPOutputStream gz = new GZIPOutputStream(out);
		DataOutputStream data = new DataOutputStream(gz);
		write(tag, data);
		data.flush();
		gz.finish();
		out.flush();
	}

	/** Reads an uncompressed root compound. */
	public static CompoundTag read(DataInput in) throws IOException {
		byte type = in.readByte();
		if (type != 10)
			throw new IOException("Root tag must be a compound, found type " + type);
		in.readUTF();
		return (CompoundTag) readPayload(in, type, 0);
	}

	/** Writes an uncompressed root compound. */
	public static void write(CompoundTag tag, DataOutput out) throws IOException {
		out.writeByte(10);
		out.writeUTF("");
		writePayload(tag, out);
	}

	private static void writePayload(Tag tag, DataOutput out) throws IOException {
		if (tag instanceof ByteTag b) {
			out.writeByte(b.m_7063_());
		} else if (tag instanceof IntTag i) {
			out.writeInt(i.m_7047_());
		} else if (tag instanceof LongTag l) {
			out.writeLong(l.value());
		} else if (tag instanceof DoubleTag d) {
			out.writeDouble(d.m_7061_());
		} else if (tag instanceof StringTag s) {
			out.writeUTF(s.m_7916_());
		} else if (tag instanceof ListTag list) {
			out.writeByte(list.elementType());
			out.writeInt(list.size());
			for (Tag t : list)
				writePayload(t, out);
		} else if (tag instanceof CompoundTag c) {
			for (String key : c.m_128431_()) {
				Tag t = c.m_128423_(key);
				out.writeByte(t.m_7060_());
				out.writeUTF(key);
				writePayload(t, out);
			}
			out.writeByte(0);
		} else {
			throw new IOException("Cannot write tag " + tag.getClass().getName());
		}
	}

	private static Tag readPayload(DataInput in, byte type, int depth) throws IOException {
		if (depth > 512)
			throw new IOException("Tag nested deeper than 512");
		switch (type) {
			case 1:
				return ByteTag.m_128266_(in.readByte());
			case 3:
				return new IntTag(in.readInt());
			case 4:
				return new LongTag(in.readLong());
			case 6:
				return DoubleTag.m_128500_(in.readDouble());
			case 8:
				return StringTag.m_129297_(in.readUTF());
			case 9: {
				byte elementType = in.readByte();
				int n = in.readInt();
				if (n < 0)
					throw new IOException("Negative list length " + n);
				ListTag list = new ListTag();
				for (int i = 0; i < n; i++)
					list.add(readPayload(in, elementType, depth + 1));
				return list;
			}
			case 10: {
				CompoundTag c = new CompoundTag();
				byte t;
				while ((t = in.readByte()) != 0) {
					String key = in.readUTF();
					c.m_128365_(key, readPayload(in, t, depth + 1));
				}
				return c;
			}
			default:
				throw new IOException("Unknown tag type " + type);
		}
	}
}
