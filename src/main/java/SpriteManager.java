/*
 * Holds the current screen's images and two tables read from binary resources, and draws animated
 * figures built from image pieces. A menu or game load fills the shared images slots, drawPos and
 * npcFrames, and the matching unload drops them. drawFrame turns one npcFrames frame into draws.
 * Each part names a drawPos row, which gives the image slot, source rectangle and an optional
 * transform. drawAnimated picks which frame drawFrame shows, using static counters shared by every
 * caller.
 */
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class SpriteManager {
    /**
     * Slots are shared between screens: the menu uses 0 to 4 and the game 0 to 11, so each load
     * overwrites the other's images.
     */
    public static Image[] images = new Image[20];
    /**
     * Each row is image slot, source x, source y, width, height, plus an optional sixth transform
     * code.
     */
    public static short[][] drawPos;
    /**
     * Indexed by npc, state and frame. Each frame is a flat list of triples: drawPos row, x
     * offset, y offset.
     */
    public static short[][][][] npcFrames;
    public static Image backBuffer;
    public static Image offscreenBuffer;
    /**
     * Shared across every drawAnimated call whatever the npcId, so all animations drawn through it
     * advance one counter.
     */
    public static int frameIndex;
    public static int frameTick;

    public static final void loadMenuImages() {
        // An exception stops the load at the failing step. Earlier slots stay loaded, later ones
        // keep their old contents, and the error is only printed.
        try {
            images[0] = Image.createImage("/ui/caidan.png");
            images[1] = Image.createImage("/ui/1.png");
            images[2] = Image.createImage("/ui/2.png");
            images[3] = Image.createImage("/ui/3.png");
            images[4] = Image.createImage("/ui/menuBackground.png");
            drawPos = loadDrawPos("/ui/nDrawPos.bin");
            npcFrames = loadNpcFrames("/ui/npc.bin");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static final void unloadMenuImages() {
        for(int i = 0; i < images.length; ++i) {
            images[i] = null;
        }

        // drawPos is left in place; the next load replaces it.
        npcFrames = null;
        System.gc();
    }

    public static final void loadGameImages(int level) {
        try {
            images[0] = Image.createImage("/game/bz.png");
            images[1] = Image.createImage("/game/QQQ.png");
            images[2] = Image.createImage("/game/BG.png");
            images[3] = Image.createImage("/game/st.png");
            images[4] = Image.createImage("/game/sss.png");
            images[5] = Image.createImage("/game/Q3.png");
            images[6] = Image.createImage("/game/Q2.png");
            images[7] = Image.createImage("/game/4.png");
            images[8] = Image.createImage("/game/5.png");
            images[9] = Image.createImage("/game/8.png");
            images[10] = Image.createImage("/game/6.png");
            images[11] = Image.createImage("/game/WZ.png");
            drawPos = loadDrawPos("/game/bin/nDrawPos.bin");
            npcFrames = loadNpcFrames("/game/bin/npc.bin");
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("class Data in load picture");
        }

    }

    public static final void unloadGameImages() {
        for(int i = 0; i < images.length; ++i) {
            images[i] = null;
        }

        npcFrames = null;
        System.gc();
    }

    public static final short[][] loadDrawPos(String path) {
        // If the resource is missing, getResourceAsStream returns null. The first read then throws
        // NullPointerException, which the IOException catch does not handle, so the caller's catch
        // takes it.
        DataInputStream stream = new DataInputStream("".getClass().getResourceAsStream(path));

        try {
            // The format is big-endian shorts: a row count, then for each row its length followed
            // by that many values. For example, 0001 0005 followed by five shorts is one
            // five-value row.
            short[][] result = new short[stream.readShort()][];

            for(int i = 0; i < result.length; i++) {
                result[i] = new short[stream.readShort()];

                for (int j = 0; j < result[i].length; ++j) {
                    result[i][j] = stream.readShort();
                }
            }

            stream.close();
            return result;
        } catch (IOException e) {
            System.out.println("error in loadnDrawPos");
            return null;
        }
    }

    public static final short[][][][] loadNpcFrames(String path) {
        DataInputStream stream = new DataInputStream("".getClass().getResourceAsStream(path));
        System.out.println("in load NPCItem");

        try {
            // The same length-prefixed scheme nested four deep: npcs, then states, then frames,
            // then values.
            short[][][][] result = new short[stream.readShort()][][][];
            for (int npc = 0; npc < result.length; ++npc) {
                result[npc] = new short[stream.readShort()][][];
                for(int state = 0; state < result[npc].length; ++state) {
                    result[npc][state] = new short[stream.readShort()][];

                    for(int frame = 0; frame < result[npc][state].length; ++frame) {
                        result[npc][state][frame] = new short[stream.readShort()];
                        for(int k = 0; k < result[npc][state][frame].length; ++k) {
                            result[npc][state][frame][k] = stream.readShort();
                        }
                    }
                }
            }

            stream.close();
            return result;
        } catch (IOException e) {
            System.out.println("error in loadNPCItem");
            return null;
        }
    }

    public static final void drawAnimated(Graphics g, int npcId, int state, int frameCount, int x, int y) {
        // frameTick cycles 1, 2, 0. frameIndex advances only when it returns to 0, i.e. every
        // third call. Starting from 0, the first two calls draw frame 0 and the third draws frame
        // 1.
        ++frameTick;
        frameTick %= 3;
        if (frameTick == 0) {
            ++frameIndex;
        }

        // frameCount must be positive. Zero throws ArithmeticException here, before the try.
        frameIndex %= frameCount;

        try {
            drawFrame(g, npcId, state, frameIndex, x, y);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static final void drawFrame(Graphics g, int npcId, int state, int frame, int x, int y) {
        try {
            int dx = 0;
            int dy = 0;
            int partCount = npcFrames[npcId][state][frame].length / 3;

            for(int part = 0; part < partCount; ++part) {
                int offset = part * 3;
                short partX = npcFrames[npcId][state][frame][offset + 1];
                short partY = npcFrames[npcId][state][frame][offset + 2];
                short index = drawPos[npcFrames[npcId][state][frame][offset]][0];
                short srcX = drawPos[npcFrames[npcId][state][frame][offset]][1];
                short srcY = drawPos[npcFrames[npcId][state][frame][offset]][2];
                short width = drawPos[npcFrames[npcId][state][frame][offset]][3];
                short height = drawPos[npcFrames[npcId][state][frame][offset]][4];
                // Centres the piece on its offset. With x=100, partX=5 and width=20, dx = 100 + 5
                // - 10 = 95.
                dx = partX + x - (width >> 1);
                dy = partY + y - (height >> 1);
                // Resets to the full 240x320 screen before each piece, so a clip set by an earlier
                // piece does not carry over.
                g.setClip(0, 0, 240, 320);
                if (drawPos[npcFrames[npcId][state][frame][offset]].length == 6) {
                    // Codes 0, 4 and 5 clip to the piece's rectangle, while 1 to 3 draw with the
                    // full-screen clip. Any other code draws nothing.
                    switch(drawPos[npcFrames[npcId][state][frame][offset]][5]) {
                        case 0:
                            g.setClip(dx, dy, width, height);
                            g.drawRegion(images[index], srcX, srcY, width, height, Sprite.TRANS_NONE, dx, dy, 0);
                            break;
                        case 1:
                            g.drawRegion(images[index], srcX, srcY, width, height, Sprite.TRANS_ROT270, dx, dy, 0);
                            break;
                        case 2:
                            g.drawRegion(images[index], srcX, srcY, width, height, Sprite.TRANS_ROT180, dx, dy, 0);
                            break;
                        case 3:
                            g.drawRegion(images[index], srcX, srcY, width, height, Sprite.TRANS_ROT90, dx, dy, 0);
                            break;
                        case 4:
                            g.setClip(dx, dy, width, height);
                            g.drawRegion(images[index], srcX, srcY, width, height, Sprite.TRANS_MIRROR, dx, dy, 0);
                            break;
                        case 5:
                            g.setClip(dx, dy, width, height);
                            g.drawRegion(images[index], srcX, srcY, width, height, Sprite.TRANS_MIRROR_ROT180, dx, dy, 0);
                    }
                } else {
                    g.setClip(dx, dy, width, height);
                    // Draws the whole image shifted by the source corner. The clip set just before
                    // leaves only the width-by-height region at dx, dy visible.
                    g.drawImage(images[index], dx - srcX, dy - srcY, 0);
                }
            }
        } catch (Exception e) {
            System.out.println("----------------error in drawAFrame------------------");
            System.out.println("ID:" + npcId + "  state:" + state + "  frame" + frame);
            e.printStackTrace();
        }

        // Restores the full-screen clip even after a caught exception, so later drawing is not
        // confined to the last piece.
        g.setClip(0, 0, 240, 320);
    }

    static {
        // Two mutable 240x320 images. The Graphics objects fetched below are not kept.
        backBuffer = Image.createImage(240, 320);
        offscreenBuffer = Image.createImage(240, 320);
        backBuffer.getGraphics();
        offscreenBuffer.getGraphics();
        frameIndex = 0;
        frameTick = 0;
    }
}
