/*
 * Stand-in for Jade's IWailaCommonRegistration (server-side data providers; none are used).
 */
package snownee.jade.api;

public interface IWailaCommonRegistration
{
}
