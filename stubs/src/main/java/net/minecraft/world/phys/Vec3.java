// Stand-in for net.minecraft.world.phys.Vec3, written for this mod; not the real class.
package net.minecraft.world.phys;

import net.minecraft.core.Position;

public class Vec3 implements Position {
	public static final Vec3 f_82478_ = new Vec3(0, 0, 0);
	public final double f_82479_;
	public final double f_82480_;
	public final double f_82481_;

	public Vec3(double x, double y, double z) {
		this.f_82479_ = x;
		this.f_82480_ = y;
		this.f_82481_ = z;
	}

	@Override
	public double m_7096_() {
		return f_82479_;
	}

	@Override
	public double m_7098_() {
		return f_82480_;
	}

	@Override
	public double m_7094_() {
		return f_82481_;
	}

	/** lerp(to, delta): the point delta of the way from this to to. */
	public Vec3 m_165921_(Vec3 to, double delta) {
		return new Vec3(f_82479_ + (to.f_82479_ - f_82479_) * delta, f_82480_ + (to.f_82480_ - f_82480_) * delta, f_82481_ + (to.f_82481_ - f_82481_) * delta);
	}

	/** distanceTo(other) */
	public double m_82554_(Vec3 o) {
		return Math.sqrt((o.f_82479_ - f_82479_) * (o.f_82479_ - f_82479_) + (o.f_82480_ - f_82480_) * (o.f_82480_ - f_82480_) + (o.f_82481_ - f_82481_) * (o.f_82481_ - f_82481_));
	}

	@Override
	public boolean equals(Object o) {
		return o == this || o instanceof Vec3 v && Double.compare(v.f_82479_, f_82479_) == 0 && Double.compare(v.f_82480_, f_82480_) == 0
				&& Double.compare(v.f_82481_, f_82481_) == 0;
	}

	@Override
	public int hashCode() {
		return (Double.hashCode(f_82479_) * 31 + Double.hashCode(f_82480_)) * 31 + Double.hashCode(f_82481_);
	}

	@Override
	public String toString() {
		return "(" + f_82479_ + ", " + f_82480_ + ", " + f_82481_ + ")";
	}
}
