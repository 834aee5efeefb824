/*
 * Stand-in for Fabric Loader's access widener (the class-tweaker library the loader applies): reads
 * a mod's .accesswidener file and rewrites the access flags of the classes, methods and fields it
 * names. Run as a program at build time (main), and by KnotClassLoader on each class it defines.
 */
package net.fabricmc.loader.impl.launch;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

public class AccessWidener
{
	/** One line of a widener file: what it does to which class, method or field. */
	private record Entry(String access, String kind, String owner, String name, String desc, String source)
	{
		/** Whether this member entry names the member. */
		boolean matches(String kind, String name, String desc)
		{
			return this.kind.equals(kind) && this.name.equals(name) && this.desc.equals(desc);
		}
	}

	/** Entries by owner class (internal name, with slashes). */
	private final Map<String, List<Entry>> entries = new HashMap<>();
	/** Owners and the classes that enclose them (an inner class's access is also kept in its outer class). */
	private final Set<String> touched = new HashSet<>();
	/** Entries that have changed a class so far. */
	private final Set<Entry> applied = Collections.synchronizedSet(new HashSet<>());

	/** Reads one .accesswidener text into this widener; source names it in error messages. */
	public void read(Reader text, String source) throws IOException
	{
		BufferedReader reader = new BufferedReader(text);
		String header = reader.readLine();
		String[] head = header == null ? new String[0] : strip(header).split("\\s+");

		if (head.length != 3 || !head[0].equals("accessWidener") || !(head[1].equals("v1") || head[1].equals("v2")))
		{
			throw new IOException(source + ": not an access widener header: " + header);
		}

		String line;
		int number = 1;

		while ((line = reader.readLine()) != null)
		{
			number++;
			line = strip(line);

			if (line.isEmpty())
			{
				continue;
			}

			String[] parts = line.split("\\s+");
			String where = source + ":" + number;
			// v2 may mark an entry as passed on to dependent mods; here every entry applies alike.
			String access = parts[0].startsWith("transitive-") ? parts[0].substring("transitive-".length()) : parts[0];

			if (!access.equals("accessible") && !access.equals("extendable") && !access.equals("mutable"))
			{
				throw new IOException(where + ": unknown access " + parts[0]);
			}

			String kind = parts.length > 1 ? parts[1] : "";
			int size = kind.equals("class") ? 3 : 5;

			if (!(kind.equals("class") || kind.equals("method") || kind.equals("field")) || parts.length != size)
			{
				throw new IOException(where + ": expected '" + access + " class <owner>' or '" + access
					+ " method|field <owner> <name> <descriptor>': " + line);
			}

			if (access.equals("mutable") && !kind.equals("field"))
			{
				throw new IOException(where + ": mutable applies to fields only");
			}

			String owner = parts[2].replace('.', '/');
			Entry entry = new Entry(access, kind, owner, size == 5 ? parts[3] : "", size == 5 ? parts[4] : "", where);
			entries.computeIfAbsent(owner, k -> new ArrayList<>()).add(entry);

			for (int i = owner.indexOf('$'); i >= 0; i = owner.indexOf('$', i + 1))
			{
				touched.add(owner.substring(0, i));
			}

			touched.add(owner);
		}
	}

	/** Whether the class (internal name) has anything to rewrite. */
	public boolean targets(String internalName)
	{
		return touched.contains(internalName);
	}

	/** The class bytes with the widened access flags; the same array when nothing applies. */
	public byte[] apply(String internalName, byte[] bytes)
	{
		if (!targets(internalName))
		{
			return bytes;
		}

		List<Entry> own = entries.getOrDefault(internalName, List.of());
		ClassReader reader = new ClassReader(bytes);
		// Flags only change, so the constant pool is copied and no frames are computed.
		ClassWriter writer = new ClassWriter(reader, 0);
		reader.accept(new ClassVisitor(Opcodes.ASM9, writer)
		{
			@Override
			public void visit(int version, int access, String name, String signature, String superName, String[] interfaces)
			{
				super.visit(version, classAccess(name, access, false), name, signature, superName, interfaces);
			}

			@Override
			public void visitInnerClass(String name, String outerName, String innerName, int access)
			{
				super.visitInnerClass(name, outerName, innerName, classAccess(name, access, true));
			}

			@Override
			public FieldVisitor visitField(int access, String name, String descriptor, String signature, Object value)
			{
				for (Entry entry : own)
				{
					if (entry.matches("field", name, descriptor))
					{
						applied.add(entry);
						access = entry.access.equals("mutable") ? access & ~Opcodes.ACC_FINAL : widen(entry.access, access);
					}
				}

				return super.visitField(access, name, descriptor, signature, value);
			}

			@Override
			public MethodVisitor visitMethod(int access, String name, String descriptor, String signature, String[] exceptions)
			{
				for (Entry entry : own)
				{
					if (entry.matches("method", name, descriptor))
					{
						applied.add(entry);
						access = widen(entry.access, access);
					}
				}

				return super.visitMethod(access, name, descriptor, signature, exceptions);
			}
		}, 0);
		return writer.toByteArray();
	}

	/** A class's flags after the class entries naming it; inner marks the flags of an InnerClasses record. */
	private int classAccess(String name, int access, boolean inner)
	{
		for (Entry entry : entries.getOrDefault(name, List.of()))
		{
			if (entry.kind.equals("class"))
			{
				if (!inner)
				{
					applied.add(entry);
				}

				// A class is either widened to public or left alone: classes have no protected flag of their own.
				access = entry.access.equals("extendable") ? makePublic(access) & ~Opcodes.ACC_FINAL : makePublic(access);
			}
		}

		return access;
	}

	/** Member flags after an accessible (public) or extendable (at least protected, not final) entry. */
	private static int widen(String how, int access)
	{
		if (how.equals("accessible"))
		{
			return makePublic(access);
		}

		if ((access & (Opcodes.ACC_PUBLIC | Opcodes.ACC_PROTECTED)) == 0)
		{
			access = (access & ~Opcodes.ACC_PRIVATE) | Opcodes.ACC_PROTECTED;
		}

		return access & ~Opcodes.ACC_FINAL;
	}

	/** Flags made public, dropping private and protected. */
	private static int makePublic(int access)
	{
		return (access & ~(Opcodes.ACC_PRIVATE | Opcodes.ACC_PROTECTED)) | Opcodes.ACC_PUBLIC;
	}

	/** The line without its # comment and outer blanks. */
	private static String strip(String line)
	{
		int hash = line.indexOf('#');
		return (hash >= 0 ? line.substring(0, hash) : line).trim();
	}

	/** Entries that matched nothing in the classes rewritten so far. */
	public List<String> unapplied()
	{
		List<String> missing = new ArrayList<>();
		entries.values().forEach(list -> list.stream().filter(e -> !applied.contains(e))
			.forEach(e -> missing.add(e.source + ": " + e.access + " " + e.kind + " " + e.owner + " " + e.name + " " + e.desc)));
		return missing;
	}

	/**
	 * Build step: args are the widener file and a classes folder; the named classes' .class files in
	 * the folder are rewritten in place. Fails when an entry names nothing there.
	 */
	public static void main(String[] args) throws IOException
	{
		if (args.length != 2)
		{
			throw new IllegalArgumentException("usage: AccessWidener <file.accesswidener> <classes dir>");
		}

		AccessWidener widener = new AccessWidener();

		try (Reader text = Files.newBufferedReader(Paths.get(args[0])))
		{
			widener.read(text, args[0]);
		}

		Path root = Paths.get(args[1]);
		int count = 0;

		try (Stream<Path> files = Files.walk(root))
		{
			for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator)
			{
				String name = root.relativize(file).toString().replace('\\', '/');
				name = name.substring(0, name.length() - ".class".length());

				if (widener.targets(name))
				{
					Files.write(file, widener.apply(name, Files.readAllBytes(file)));
					count++;
				}
			}
		}

		List<String> missing = widener.unapplied();

		if (!missing.isEmpty())
		{
			throw new IllegalStateException("access widener entries with no target in " + root + ": " + missing);
		}

		System.out.println("AccessWidener: rewrote " + count + " class files in " + root + " from " + args[0]);
	}
}
