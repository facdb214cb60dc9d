/*
 * A single no-argument get().
 */
package playcore;

/**
 * Stand-in for the Play Core asset-delivery library's internal instance-provider interface (no
 * registry serves asset-delivery), which app/assetpack's executor providers implement: the one
 * member they override.
 */
public interface InstanceProvider {
    Object get();
}
