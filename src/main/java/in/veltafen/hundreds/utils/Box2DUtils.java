package in.veltafen.hundreds.utils;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJointDef;

import in.veltafen.hundreds.configurations.AppSettings;
import in.veltafen.hundreds.game.models.GameCircle;

public class Box2DUtils {

	private static Box2DUtils box2DUtils;
	private float transformFactor;
	
	private Box2DUtils(){
		// Pixels per meter, scaled so a 640-wide screen maps 1:1. With SCREEN_W 1280 the factor is
		// 2, so 100 pixels become 50 meters.
		transformFactor = AppSettings.SCREEN_W / 640.0F;
	}
	
	/**
	 * The instance is created on the first call and transformFactor is fixed then, so later
	 * changes to SCREEN_W have no effect.
	 */
	public static Box2DUtils getInstance(){
		if(box2DUtils==null){
			box2DUtils = new Box2DUtils();
		}
		return box2DUtils;
	}
	
	public Body getBody(GameCircle circle, World world) {
		// First we create a body definition
		BodyDef bodyDef = new BodyDef();
		// The body is dynamic or static depending on the circle
		
		bodyDef.type = circle.isDynamicBody() ? BodyType.DynamicBody : BodyType.StaticBody;
		// Set our body's starting position in the world
		bodyDef.position.set(getMetersFromPixels(circle.getCircle().x), getMetersFromPixels(circle.getCircle().y));
		
		// Create our body in the world using our body definition
		Body circleBody = world.createBody(bodyDef);
 
		// Create a circle shape with the circle's radius
		CircleShape cShape = new CircleShape();
		cShape.setRadius(getMetersFromPixels(circle.getCircle().radius));
 
		// Create a fixture definition to apply our shape to
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = cShape;
		fixtureDef.density = 1f; 
		fixtureDef.restitution = circle.getRestitution();
		// Create our fixture and attach it to the body
		circleBody.createFixture(fixtureDef);
		// Box2D ignores velocity on static bodies, so only dynamic circles start moving.
		circleBody.setLinearVelocity(circle.getInitialVelocity());
		// The GameCircle is stored on the body so the body can be mapped back to its model.
		circleBody.setUserData(circle);
		// No damping, so circles keep their speed except through collisions.
		circleBody.setLinearDamping(0f);
		// Remember to dispose of any shapes after you're done with them!
		// BodyDef and FixtureDef don't need disposing, but shapes do.
		cShape.dispose();
		
		return circleBody;

	}
	
	public void createWall(World world, float startx, float starty, float endx, float endy){
		 // First we create a body definition
		BodyDef bodyDef = new BodyDef();
		// Walls don't move, so the body is static
		
		bodyDef.type = BodyType.StaticBody;
		// Set our body's starting position in the world
		bodyDef.position.set(0, 0);
		
		// Create our body in the world using our body definition
		Body circleBody = world.createBody(bodyDef);

		
		EdgeShape eShape = new EdgeShape();
		// The body sits at the origin, so the converted edge endpoints are world coordinates.
		eShape.set(getMetersFromPixels(startx), getMetersFromPixels(starty), getMetersFromPixels(endx), getMetersFromPixels(endy));
		
		
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = eShape;
		fixtureDef.density = 1f; 
		// Create our fixture and attach it to the body
		circleBody.createFixture(fixtureDef);
		eShape.dispose();

	}
	
	public Joint createJoint(World world, Body b1, Body b2){
		PrismaticJointDef jointDef = new PrismaticJointDef();
        jointDef.type = JointDef.JointType.PrismaticJoint;
        jointDef.bodyA = b1;
        jointDef.bodyB = b2;
        jointDef.collideConnected = true;
        // Bodies slide relative to each other only along bodyA's local y axis. collideConnected
        // lets the pair still collide with each other.
        jointDef.localAxisA.set(0, 1);
        return world.createJoint(jointDef);
	}
	
	public float getPixelsFromMeters(float meters){
		return (transformFactor * meters);
	}
	
	public float getMetersFromPixels(float pixels){
		return pixels / transformFactor;
	}
}
