// Stand-in for AndEngine (GLES2 branch): owner of the vertex buffers; nothing to hold here, as
// nothing is drawn.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
