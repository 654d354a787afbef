/** The job tests lay out text as the app's start does, with the native graphics. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
package pritalor.msell.jobs;

import org.robolectric.annotation.GraphicsMode;
