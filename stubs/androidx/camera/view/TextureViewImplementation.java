// Stand-in for CameraX's TextureViewImplementation (androidx.camera.view, not served): called members only.
package androidx.camera.view;

import app.camera.d1_2;

/** Shows the preview in a TextureView; h is the surface request it is serving. */
public class TextureViewImplementation {
    public d1_2 h;
}
