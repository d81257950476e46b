package com.evrano.sanaig.domain

/** The use-case names some screens take: the repositories under the names of another version. */
typealias UserUseCase = app.session.UserRepository

typealias CoinUseCase = app.session.ChargeRepository
