/*
 * Phases of a paging load; a new helper starts in Complete.
 */
package state;

public enum LoadState {
    Complete, Loading, Fail
}
