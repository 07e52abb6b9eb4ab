// Stand-in for the Cocos2d-x engine's renderer (a renderer is not rebuilt): it draws nothing.
package org.cocos2dx.lib;

public class Cocos2dxRenderer {
}
