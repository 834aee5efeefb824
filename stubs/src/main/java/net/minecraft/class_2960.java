/*
 * Stand-in for Minecraft 1.19.3 Identifier (class_2960): a namespace and a path.
 */
package net.minecraft;

public class class_2960 implements Comparable<class_2960>
{
	private final String namespace, path;

	public class_2960(String namespace, String path)
	{
		this.namespace = namespace;
		this.path = path;
	}

	/** "ns:path", or "path" in the minecraft namespace. */
	public class_2960(String id)
	{
		this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.contains(":") ? id.substring(id.indexOf(':') + 1) : id);
	}

	public String method_12836() { return namespace; }

	public String method_12832() { return path; }

	@Override
	public boolean equals(Object o) { return o instanceof class_2960 id && id.namespace.equals(namespace) && id.path.equals(path); }

	@Override
	public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }

	@Override
	public String toString() { return namespace + ":" + path; }

	/**
	 * Orders by the whole "ns:path" text, whereas the game's Identifier compares the path first,
	 * then the namespace.
	 */
	@Override
	public int compareTo(class_2960 o) { return toString().compareTo(o.toString()); }
}
