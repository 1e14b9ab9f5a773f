/*
 * Draws one fighter's sprites from its sprite set: each draw method picks a frame from an
 * animation, a fixed region or a shared resource and passes it to the graphics batch. Widths are
 * multiplied by lane or facing, so a negative value gives a mirrored sprite. Drawing goes between
 * beginDraw, which starts a batch on the set's texture, and endDraw. Some draw methods also write
 * fighter state such as hitCount. setPosition drives animation 20: it builds a Projectile and a
 * StageGate on frame 0 and advances them later, and drawState20 reads that same hitEffect and
 * hitbox to choose what to draw.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.math.Collision;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;
import com.dravevo.animefinalbattle.gameLow.Projectile;

public class CharacterRenderer4 extends Scene {

    BattleController game;
    Fighter actor;
    Fighter opponent;
    /**
     * Scratch field that every draw method overwrites before drawing, so it holds only the region
     * chosen by the latest call.
     */
    TextureRegion frame10;
    /**
     * Copied from frameIndex on each animation-20 update in setPosition.
     */
    int phase;
    CharacterSpriteSet assets;
    Texture effect;

    public CharacterRenderer4 ( Graphics g, BattleController game, Fighter character ) {
        graphics = g;
        this.game = game;
        actor = character;
        
        // The sprite set is also assigned to the inherited font field, so both refer to the same
        // object.
        assets = character.animationHit;
        font = assets;
        effect = assets.texture;
        // The opponent is whichever side fighter the actor is not; an actor that is neither left
        // nor right gets leftFighter.
        opponent = ( actor == game.leftFighter ? game.rightFighter : game.leftFighter );
        // These flags are set once here; canBlock being true makes drawDefault show guardRegion
        // until other code clears it.
        character.stunned = true;
        character.canBlock = true;
        character.facingRight = false; 

    }


    @Override
    public void beginDraw ( ) {
        // The batch is bound to the sprite set's texture, the same object that release disposes.
        graphics.beginBatch( effect );
    }


    @Override
    public void drawState23 ( float x, float y ) {

        // The frame is chosen from the game's frame time and the actor rather than from
        // distanceMoved.
        frame10 = assets.runAnimation.getFrame( game.deltaTime, actor );
    
        // Lane sets both direction and width, e.g. lane -1 gives -128, a mirrored 128-unit sprite.
        graphics.drawSprite( x, y, actor.lane * 128, 128.0f, frame10  );
  
    }


    @Override
    public void drawPortrait ( float x, float y, float f) {
        
        frame10 = assets.portraitRegion;

        // Raised by 3 with width scaled by f and height fixed at 64, e.g. f 0.5 gives a 32x64
        // portrait.
        graphics.drawSprite( x, ( y + 3.0f ), f * 64.0f, 64.0f, frame10  );        
        
    }


    @Override
    public void drawScaled ( float x, float y, float width, float height ) {

        // The frame index follows distance walked, so the walk cycle stops when the fighter stands
        // still.
        frame10 = assets.walkAnimation.getKeyFrame( actor.distanceMoved );

        graphics.drawSprite( x, y, width * actor.lane, height, frame10  );


    }


    @Override
    public void endDraw ( ) {
        graphics.endBatch( );

    }


    @Override
    public void drawDefault ( float x, float y ) {

        // The guard pose replaces the walk cycle whenever canBlock is set.
        frame10 =  ( actor.canBlock ? assets.guardRegion : assets.walkAnimation.getKeyFrame( actor.distanceMoved ) );
    
        graphics.drawSprite( x, y, actor.lane * 128, 128.0f, frame10  );
          
    }


    @Override
    public void release ( ) {
        // effect is the sprite set's own texture, so after this the set's regions can no longer be
        // drawn.
        effect.dispose( );

    }


    @Override
    public void drawState2 ( float x, float y ) {
        frame10 =  assets.introBackgroundMid.getKeyFrame( actor.distanceMoved );
    
        // The width is fixed and positive, so this draws unflipped whatever the lane; drawState1
        // draws the same frame mirrored.
        graphics.drawSprite( x, y, 128.0f, 128.0f, frame10  );

    }


    @Override
    public void play ( ) {

    }


    @Override
    public void drawState1 ( float x, float y ) {
        
        frame10 = assets.introBackgroundMid.getKeyFrame( actor.distanceMoved );

        // drawn mirrored
        graphics.drawSprite( x, y, -128.0f, 128.0f, frame10  );
        
    }


    @Override
    public void drawState3 ( float x, float y ) {
        
        // Every draw of this state resets hitCount to 2.
        frame10 = assets.specialAnimation.getActionFrame( actor.lastStep, actor );

        actor.hitCount = 2;

        if ( actor.frameIndex == 0 ) {
            // Frame 0 is nudged 4 units backward along the lane, e.g. x-4 for lane 1.
            graphics.drawSprite( x - actor.lane * 4, y, actor.lane * 128, 128.0f, frame10  );
            
            return;
        }
        
        // Frames 1 to 3 are widened to 192, e.g. lane -1 gives -192; the rest use 128.
        graphics.drawSprite( x, y, actor.lane * ( actor.frameIndex >= 1 && actor.frameIndex <= 3 ? 192 : 128 ), 128.0f, frame10  );
        
    }


    @Override
    public void drawState4 ( float x, float y ) {
        
        frame10 = assets.chargeAnimation.getActionFrame( actor.lastStep, actor );

        actor.hitCount = 2;

        // Frame 2 is 256 wide and shifted 32 along the lane, so the wider art extends forward.
        if ( actor.frameIndex == 2 ) {
            graphics.drawSprite( x + actor.lane * 32, y, actor.lane * 256, 128.0f, frame10  );
            
            return;
        }
        
        // Frames 5 and 6 shift 16 along the lane; frames 3 and 4 are 192 wide; others are 128 wide
        // with no shift.
        graphics.drawSprite( x + ( actor.frameIndex >= 5 && actor.frameIndex <= 6 ? actor.lane * 16 : 0 ), y, actor.lane * ( actor.frameIndex >= 3 && actor.frameIndex <= 4 ? 192 : 128 ), 128.0f, frame10  );
        
    }


    @Override
    public void drawState5 ( float x, float y ) {
        
        frame10 = assets.blockAnimation.getActionFrame( actor.lastStep, actor );

        actor.hitCount = 2;

        // Frames 0 to 3 are 192 wide; later frames drop back to 128.
        graphics.drawSprite( x, y, actor.lane * ( actor.frameIndex >= 0 && actor.frameIndex <= 3 ? 192 : 128 ), 128.0f, frame10  );
        
    }


    @Override
    public void drawState6 ( float x, float y ) {
        
        frame10 = assets.kickAnimation.getActionFrame( actor.lastStep, actor );

        // The kick sets hitCount to 3, one more than the other attack states here.
        actor.hitCount = 3;

        // Frames 3 to 8 draw 6 units lower in y; width is 256 for frames 3 to 6 and 192 for 7 and
        // 8, e.g. frame 7 with lane -1 gives -192 at y-6.
        graphics.drawSprite( x, y - ( actor.frameIndex >= 3 && actor.frameIndex <= 6 || actor.frameIndex >= 7 && actor.frameIndex <= 8 ? 6.0f : 0.0f ), actor.lane * ( actor.frameIndex >= 3 && actor.frameIndex <= 6 ? 256 : ( actor.frameIndex >= 7 && actor.frameIndex <= 8 ? 192 : 128 ) ), 128.0f, frame10  );        

    }


    @Override
    public void drawState7 ( float x, float y ) {
        
        frame10 = assets.ultimateAnimation.getActionFrame( actor.lastStep, actor );

        actor.hitCount = 2;

        if ( actor.frameIndex == 2 ) {
            graphics.drawSprite( x, y, actor.lane * 192, 128.0f, frame10  );
            // Frame 2 adds specialRegion 64 units above the main frame at the same width.
            graphics.drawSprite( x, y + 64.0f, actor.lane * 192, 128.0f, assets.specialRegion  );

            return;

        }
        
        // Frames 3 to 5 are 256 wide; all other frames are 128 wide.
        graphics.drawSprite( x, y, actor.lane * ( actor.frameIndex >= 3 && actor.frameIndex <= 5 ? 256 : 128 ), 128.0f, frame10  );
        
    }


    @Override
    public void drawState8 ( float x, float y ) {
        frame10 = assets.skillAnimation.getKeyFrame( actor.distanceMoved );
        
        graphics.drawSprite( x, y, actor.lane * 128, 128.0f, frame10  );

    }


    @Override
    public void drawState9 ( float x, float y ) {

        frame10 = assets.castAnimation.getFrame( game.deltaTime, actor );
    
        graphics.drawSprite( x, y, actor.lane * 128, 128.0f, frame10  );
        
    }


    @Override
    public void drawState10 ( float x, float y ) {
        
        // States 10, 13 and 14 all draw this same fixed region.
        frame10 = assets.normalMatchTitle;

        graphics.drawSprite( x, y, actor.lane * 128, 128.0f, frame10  );        
        
    }


    @Override
    public void drawState11 ( float x, float y ) {

        frame10 = assets.throwRegion;
    
        graphics.drawSprite( x, y, actor.lane * 128, 128.0f, frame10  );
        
    }


    @Override
    public void drawState12 ( float x, float y ) {

        frame10 = assets.grabRegion;
    
        graphics.drawSprite( x, y, actor.lane * 128, 128.0f, frame10  );
        
    }


    @Override
    public void drawState13 ( float x, float y ) {
        
        frame10 = assets.normalMatchTitle;

        graphics.drawSprite( x, y, actor.lane * 128, 128.0f, frame10  );       
        
    }


    @Override
    public void drawState14 ( float x, float y ) {

        frame10 = assets.normalMatchTitle;
    
        graphics.drawSprite( x, y, actor.lane * 128, 128.0f, frame10  );
        
    }


    @Override
    public void drawState15 ( float x, float y ) {
        
        frame10 = assets.hitRegion;

        // States 15 to 17 flip by facing instead of lane.
        graphics.drawSprite( x, y, actor.facing * 128, 128.0f, frame10  );       
        
    }


    @Override
    public void drawState16 ( float x, float y ) {
        
        frame10 = assets.hitRegion;

        graphics.drawSprite( x, y, actor.facing * 128, 128.0f, frame10  );           
        
    }


    @Override
    public void drawState17 ( float x, float y ) {
        
        frame10 = assets.fallRegion;

        graphics.drawSprite( x, y, actor.facing * 128, 128.0f, frame10  );         
        
    }


    @Override
    public void drawOverlay ( float x, float y ) {
        
        frame10 = GameResources.teleportStand;

        // The shared teleport region is flipped against facing, e.g. facing 1 gives width -128.
        graphics.drawSprite( x, y, actor.facing * -1 * 128, 128.0f, frame10  );       
        
    }


    @Override
    public void drawState21 ( float x, float y ) {
        
        frame10 = assets.thumbnailRegion;

        graphics.drawSprite( x, y, actor.facing * 128, 128.0f, frame10  );       
        
    }


    @Override
    public void drawAura ( float x, float y ) {
        
        frame10 = GameResources.teleportGround;

        graphics.drawSprite( x, y, actor.facing * -1 * 128, 128.0f, frame10  );       
        
    }


    @Override
    public void drawState18 ( float x, float y ) {
        
        // The jump uses step-driven frames but flips by facing.
        frame10 = assets.jumpAnimation.getActionFrame( actor.lastStep, actor );

        graphics.drawSprite( x, y, actor.facing * 128, 128.0f, frame10  );       
        
    }


    /**
     * Sets hit count and range for animation 19 by the distance to the
     * opponent, and creates, moves and checks the projectile of animation 20.
     */
    @Override
    public void setPosition ( float x, float y ) {

        if ( actor.animationId == 19 ) {
            
            // The horizontal gap between centres is checked in both directions; within 96 gives 3
            // hits at maxSpeed 160.
            if ( actor.center.x - opponent.center.x >= -96.0f && actor.center.x - opponent.center.x <= 96.0f ) {
                actor.hitCount = 3;
                
                actor.maxSpeed = 160.0f;

                return;
            }

            // E.g. actor at 400 and opponent at 250 gives a gap of 150, past 96 but within 290, so
            // 5 hits at maxSpeed 290.
            if ( actor.center.x - opponent.center.x >= -290.0f && actor.center.x - opponent.center.x <= 290.0f ) {
                actor.hitCount = 5;
                
                actor.maxSpeed = 290.0f;
                return;
            }

            // Beyond 290, hitCount drops to 2 and maxSpeed keeps its previous value.
            actor.hitCount = 2;

            return;
        }
        
        if ( actor.animationId == 20 ) {

            if ( actor.frameIndex == 0 ) {
                
                // The impact point sits 192 units ahead along the lane and 32 below the actor's
                // centre.
                actor.impactX = actor.center.x + actor.lane * 192;
                actor.impactY = actor.center.y - 32.0f;

                actor.bounceX = 64.0f;
                actor.bounceY = 32.0f;

                actor.maxSpeed = 20.0f;

                // Each call made while on frame 0 builds a new Projectile and gate, replacing the
                // ones held before.
                actor.hitEffect = new Projectile( actor.impactX, actor.impactY, actor.bounceX, actor.bounceY );
                actor.hitbox = new StageGate( actor.hitEffect.hitState, 0, 1 );

            }

            // The null check means that until frame 0 has built a projectile, later frames skip
            // the update.
            if ( actor.frameIndex > 0 && actor.hitEffect != null ) {

                actor.hitEffect.update( game.deltaTime );

                // Locking needs both an overlap with the opponent and frame 11 exactly; the timer
                // is only started if it is not already running.
                if ( Collision.overlaps( actor.hitEffect.bounds, opponent.bounds ) && actor.frameIndex == 11 ) {
                    actor.locked = true;
                    actor.hitEffect.setTargetX( 0.0f );
                    
                    if ( !actor.timer.isRunning( ) ) {
                        actor.timer.start( );

                    }

                }                

            }

            phase = actor.frameIndex;

            if ( actor.hitEffect != null ) {
                // The gate follows the projectile's hitState, which the frame-11 branch below can
                // raise to 2.
                actor.hitbox.update( actor.hitEffect.hitState );

            }

            if ( actor.frameIndex > 0 ) {

                // Past frame 0 the code assumes hitbox was built on frame 0.
                if ( actor.hitbox.isOpen( ) ) {
                    
                    if ( !actor.locked ) {
                        // While the gate is open and nothing is locked, the target X is
                        // unitScale/5 along the lane; lane -1 gives the negative value.
                        actor.hitEffect.setTargetX( Projectile.unitScale * actor.lane / 5.0f );        

                        return;
                    }

                } 
                
                else if ( ( actor.frameIndex >= 5 && actor.frameIndex <= 12 ) && ( actor.frameIndex == 11 && actor.hitEffect.hitState < 2 ) ) {
                    // This branch runs only when frameIndex is 11 and hitState is below 2;
                    // hitState 2 is what makes drawState20 draw the trail.
                    actor.hitEffect.hitState = 2;

                }

            }
            
        }

    }


    @Override
    public void drawState19 ( float x, float y ) {

        frame10 = assets.specialMoveAnimation.getActionFrame( actor.lastStep, actor );

        // Frames 2 and 3 are 256 wide and shifted 64 along the lane.
        if ( actor.frameIndex >= 2 && actor.frameIndex <= 3 ) {
            graphics.drawSprite( x + actor.lane * 64, y, actor.lane * 256, 128.0f, frame10  );    

        }

        else if ( actor.frameIndex == 4 ) {
            // Frame 4 is the widest at 384 and shifted 136, so most of the art lies ahead of the
            // fighter.
            graphics.drawSprite( x + actor.lane * 136, y, actor.lane * 384, 128.0f, frame10  );    

        }

        else if ( actor.frameIndex == 5 ) {
            graphics.drawSprite( x + actor.lane * 32, y, actor.lane * 256, 128.0f, frame10  );    

        }

        else if ( actor.frameIndex == 6 ) {
            // rotated by 90 degrees toward the lane direction
            graphics.drawSprite( x, 32.0f + y, actor.lane * 192, 128.0f, 90.0f * actor.lane, frame10  );    
            
        }

        else if ( actor.frameIndex == 7 ) {
            // Frame 7 is pulled back 2 units along the lane at width 192.
            graphics.drawSprite( x - actor.lane * 2, y, actor.lane * 192, 128.0f, frame10  );    

        }

        else {
            graphics.drawSprite( x, y, actor.lane * 128, 128.0f, frame10  );    
            
        }

    }


    @Override
    public void drawState20 ( float x, float y ) {

        // The projectile and its trail are drawn only after hitState reaches 2.
        if ( actor.frameIndex > 0 && actor.hitEffect != null && actor.hitEffect.hitState == 2 ) {
                
            TextureRegion headFrame = assets.attackAnimation.getKeyFrame( actor.distanceMoved );

            // trail behind the projectile
            for ( int i = 1; i < 6; i++ ) {
                // Five trail copies sit 48 to 240 units behind the centre, e.g. x-48 through x-240
                // for lane 1.
                graphics.drawSprite( actor.hitEffect.center.x - i * 48 * actor.lane, actor.hitEffect.center.y, actor.lane * 128, 128.0f, assets.airRegion  );

            }

            // The head uses the projectile's position while the trail uses its centre.
            graphics.drawSprite( actor.hitEffect.position.x, actor.hitEffect.position.y, actor.lane * 128, 128.0f, headFrame  );

        }

        // Frame 0 returns before the gate check, so it draws even on the call that first builds
        // the hitbox.
        if ( actor.frameIndex == 0 ) {
            
            frame10 = assets.throwEffect.getActionFrame( actor.lastStep, actor );

            graphics.drawSprite( x, y, actor.lane * 128, 128.0f, frame10  );
            
            return;
        }

        if ( actor.hitbox.isOpen( ) ) {
            
            frame10 = assets.hurtAnimation.getKeyFrame( actor.distanceMoved );

            // While the gate is open the hurt animation is drawn at 384x256, three times the usual
            // width and twice the height.
            graphics.drawSprite( x, y, actor.lane * 384, 256.0f, frame10  );
            
            return;
        }
        
        frame10 = assets.throwEffect.getActionFrame( actor.lastStep, actor );

        // Frames 5 to 13 draw the throw effect at the same enlarged 384x256 size; other frames use
        // 128.
        if ( ( actor.frameIndex >= 5 && actor.frameIndex <= 12 ) || actor.frameIndex == 13 ) {
            graphics.drawSprite( x, y, actor.lane * 384, 256.0f, frame10  );

            return;
        }

        graphics.drawSprite( x, y, actor.lane * 128, 128.0f, frame10  );
        
    }


}
