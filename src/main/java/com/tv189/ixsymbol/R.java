package com.tv189.ixsymbol;

public final class R {}
