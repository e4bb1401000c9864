package app.ui.model;

/**
 * Single accessor returning an a_2.
 */
public interface b_2 {
    a_2 e();
}
