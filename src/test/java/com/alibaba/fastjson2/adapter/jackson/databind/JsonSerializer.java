package com.alibaba.fastjson2.adapter.jackson.databind;

// The "no serializer" placeholder by its name, made a writer so only the name can refuse it.
public abstract class JsonSerializer {
    public abstract static class None implements json.ValueWriter {}
}
