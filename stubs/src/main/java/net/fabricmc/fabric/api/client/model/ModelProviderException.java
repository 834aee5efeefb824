/*
 * Stand-in for Fabric API's ModelProviderException.
 */
package net.fabricmc.fabric.api.client.model;

public class ModelProviderException extends Exception
{
	public ModelProviderException(String message) { super(message); }
}
