// Stands in for the cmgame game SDK's host adapter hook; the app only ever clears it.
package lib.game.sdk.callback;

public interface GameAdapter {
}
