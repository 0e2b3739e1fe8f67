/*
 * Contains field-free methods that build no dates, so no Date import is needed. Several print a
 * greeting and ignore their argument, several compare a clock sample with later reads and print
 * the direction, two loop without effect, and one always throws.
 */
package com.qualeren.ai.agsalo14;

public class eltaza_2 {

	public static void whiteboy(String[] args) {
		System.out.println("Hello");
		
	}

	void benzoate() {
		for (int i = 0; i < 10; ++i) {
			
		}
	}

	public static void uprisen(String[] args) {
		System.out.println("Hello");
		
	}

	public static void eltaza(String[] args) {
		System.out.println("Hello");
		
	}

	void edinburghshire() {
		// Rereads the clock in each condition, so the branch chosen depends on up to two fresh
		// samples taken after the baseline.
		long currentTimeMs = System.currentTimeMillis();
		
		
		if (System.currentTimeMillis() <  currentTimeMs) {
		    // Reached only if the wall clock is set back between the two reads.
		    System.out.println("Time travelling, woo hoo!");
		}
		else if(System.currentTimeMillis() ==  currentTimeMs) {
			System.out.println("Time stood still!");
		}
		else {
			System.out.println("Ok, time still moving forward");
		}
		
	}

	void oily() {
		try {
			// Thrown and caught in place, so every call leaves with a RuntimeException wrapping
			// this Exception.
			throw new Exception("Failed");
		}
		catch(Exception e) {
			throw new RuntimeException(e);
		}
		
	}

	void opportunist() {
		long currentTimeMs = System.currentTimeMillis();
		
		
		if (System.currentTimeMillis() <  currentTimeMs) {
		    System.out.println("Time travelling, woo hoo!");
		}
		else if(System.currentTimeMillis() ==  currentTimeMs) {
			System.out.println("Time stood still!");
		}
		else {
			System.out.println("Ok, time still moving forward");
		}
		
	}

	void punningly() {
		long currentTimeMs = System.currentTimeMillis();
		
		
		if (System.currentTimeMillis() <  currentTimeMs) {
		    System.out.println("Time travelling, woo hoo!");
		}
		else if(System.currentTimeMillis() ==  currentTimeMs) {
			System.out.println("Time stood still!");
		}
		else {
			System.out.println("Ok, time still moving forward");
		}
		
	}

	void contrapuntal() {
		for (int i = 0; i < 10; ++i) {
			
		}
	}

	public static void tepee(String[] args) {
		System.out.println("Hello");
		
	}

}
