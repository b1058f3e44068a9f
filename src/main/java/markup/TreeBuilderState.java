package markup;

// Insertion modes of the tree builder, in document order
public enum TreeBuilderState {
    Initial, InHead, AfterHead, InBody
}
