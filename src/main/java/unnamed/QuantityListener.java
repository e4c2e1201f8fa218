package unnamed;

/** Told of each new quantity. */
public interface QuantityListener {
	void onQuantityChanged(int quantity);
}
