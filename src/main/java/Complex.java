// A complex number; a real infinity stands for an open part.
public class Complex {
	/**
	 * The fields are mutable and start at zero. Every operation returns a new Complex and leaves
	 * both operands as they were.
	 */
	double re, im;

	Complex() {
	}

	Complex(double re) {
		this.re = re;
	}

	Complex(double re, double im) {
		this.re = re;
		this.im = im;
	}

	double abs() {
		return Math.hypot(re, im);
	}

	boolean isInfinite() {
		// A NaN part does not count as infinite here.
		return Double.isInfinite(re) || Double.isInfinite(im);
	}

	Complex add(Complex c) {
		return new Complex(re + c.re, im + c.im);
	}

	Complex mul(Complex c) {
		return new Complex(re * c.re - im * c.im, re * c.im + im * c.re);
	}

	Complex div(Complex c) {
		// A zero divisor makes n 0, so the result's parts come out NaN or infinite rather than
		// throwing.
		double n = c.re * c.re + c.im * c.im;
		return new Complex((re * c.re + im * c.im) / n, (im * c.re - re * c.im) / n);
	}
}
