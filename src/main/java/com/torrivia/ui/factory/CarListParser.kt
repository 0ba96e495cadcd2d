package com.torrivia.ui.factory

import com.torrivia.entity.CarListBean
import com.torrivia.entity.ListBean
import com.torrivia.net.ResponseParser

// Subclass keeps the generic type available to the parser at runtime
class CarListParser : ResponseParser<ListBean<CarListBean>>()
